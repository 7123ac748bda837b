/*
 * Request body for a page of replies, set through setters only; all values are Strings and the
 * field names are the request keys.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.bean;

/**
 * Request of getCircleTwoDiscuss: a page of replies to comment fid (by tuid) of dynamic did.
 */
public class GetFriendCircleDiscussTwoBean {
    private String uid;
    private String did;
    /**
     * fid picks the comment and tuid its author; CommentListBean offers the same pair through
     * getId and getUid.
     */
    private String tuid;
    private String fid;
    private String timestamp;
    private String pageNo;
    private String pageSize;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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
