/*
 * Request body for publishing a dynamic, filled only through setters and never read back by app
 * code. The text, place, coordinates, pictures, mentions, the void_url and void_time fields and
 * the is_void flag all travel as strings; sign is set like any other field.
 */
package com.velvivo.paomian.pages.ground.recommend.bean;

/**
 * Request of sendFriendCircle: publishes a dynamic. picurl holds comma-joined storage keys, atter "@uid@uid".
 */
public class SendCircleFriendBean {
    private String uid;
    private String timestamp;
    private String address;
    private String title;
    private String latitude;
    private String longitude;
    /**
     * Three uploaded pictures give "k1,k2,k3", with no spaces.
     */
    private String picurl;
    private String ip;
    private String atter;
    private String void_url;
    private String void_time;
    private String is_void;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAtter(String atter) {
        this.atter = atter;
    }

    public void setVoid_url(String void_url) {
        this.void_url = void_url;
    }

    public void setVoid_time(String void_time) {
        this.void_time = void_time;
    }

    public void setIs_void(String is_void) {
        this.is_void = is_void;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
