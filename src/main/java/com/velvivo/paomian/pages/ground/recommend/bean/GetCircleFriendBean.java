/*
 * Carries the query for one page of a dynamics feed. Every field is a String and there are only
 * setters, so page numbers, sizes and coordinates are written as text and never read back by app
 * code.
 */
package com.velvivo.paomian.pages.ground.recommend.bean;

/**
 * Request of getCircleFriendList: one page of the recommend ("1"), nearby ("2") or follow ("3") feed.
 */
public class GetCircleFriendBean {
    private String uid;
    private String longitude;
    private String latitude;
    /**
     * pageNo and pageSize together pick the slice of the feed; both go as text, such as "1" and
     * "10".
     */
    private String pageNo;
    private String timestamp;
    private String pageSize;
    private String type;
    private String tags;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
