/*
 * Write-only request body: setters only, each filling one parameter that is serialized by field
 * name.
 */
package com.velvivo.paomian.pages.mine.friendlist.bean;

/**
 * Request of getFollowFans and getFriendList: pararm picks the list ("1" friends, "2" fans, "3" followed),
 * search filters it.
 */
public class GetFriendListBean {
    private String uid;
    /**
     * The field spelling is the key sent, so renaming it changes the request.
     */
    private String pararm;
    private String timestamp;
    private String search;
    /**
     * Paging values are strings, so callers convert numbers before setting them.
     */
    private String pageNo;
    private String pageSize;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPararm(String pararm) {
        this.pararm = pararm;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
