package com.velvivo.paomian.pages.mine.fragment.homepage.bean;

/**
 * Request of getDynamicBean: a page of the dynamics of fuid (the user when not set).
 */
public class GetMineDynamicBean {
    private String uid;
    private String fuid;
    private String timestamp;
    private String pageNo;
    private String pageSize;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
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
