/*
 * Request body written through setters alone. The fields, named as the request keys, are read only
 * by the serializer, and every value, page numbers included, is a String.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.bean;

/**
 * Request of getCircleDetils: a dynamic (did) and a page of its comments.
 */
public class GetFriendCircleDetilsBean {
    private String uid;
    private String did;
    private String timestamp;
    /**
     * So a caller turns page numbers into text first.
     */
    private String pageNo;
    private String pageSize;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDid(String did) {
        this.did = did;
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
