/*
 * Holds a ranking query as Strings set one by one: paging, a pararm value and an optional city.
 */
package com.velvivo.paomian.pages.main.recommendwall.bean;

/**
 * Request of getRecommendWallList: a page of the ranking, in a city where set.
 */
public class GetRecommendWallBean {
    private String uid;
    private String timestamp;
    private String pararm;
    private String pageNo;
    private String pageSize;
    /**
     * When setCity is never called this stays null.
     */
    private String city;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPararm(String pararm) {
        this.pararm = pararm;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
