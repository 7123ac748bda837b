package com.velvivo.paomian.pages.main.addfriendplus.bean;

/**
 * Request of sendPhotoWall: adds pictures to the own photo wall; picurl holds comma-joined storage keys.
 */
public class SendPhotoWallBean {
    private String uid;
    private String timestamp;
    private String picurl;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
