/*
 * Holds the query for a page of nearby people; every field is a String set through its own setter,
 * so page numbers and coordinates travel as text.
 */
package com.velvivo.paomian.pages.main.nearpeople.bean;

/**
 * Request of getNearFriendList: a page of people near a point.
 */
public class GetNearPeopleListBean {
    private String uid;
    private String timestamp;
    /**
     * Zero-based, matching NearPeopleBean's count, so the first page is "0".
     */
    private String pageNo;
    private String pageSize;
    private String latitude;
    private String longitude;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
