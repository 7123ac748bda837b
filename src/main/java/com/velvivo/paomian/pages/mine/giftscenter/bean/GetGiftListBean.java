/*
 * Request body for one page of the gift list; every value, page number and size included, is held
 * as a string, and only setters exist, so this code never reads them back.
 */
package com.velvivo.paomian.pages.mine.giftscenter.bean;

/**
 * Request of getGiftList: a page of the gifts on sale.
 */
public class GetGiftListBean {
    private String uid;
    private String timestamp;
    private String pageNo;
    private String pageSize;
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

    public void setSign(String sign) {
        this.sign = sign;
    }
}
