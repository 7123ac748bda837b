/*
 * Carries a user's position to the server; it has setters only, and every field is a String.
 */
package com.velvivo.paomian.pages.main.bean;

/**
 * Request of sendAddress: the user's last location.
 */
public class SendAdressBean {
    private String uid;
    private String timestamp;
    /**
     * Latitude and longitude are text, so the caller chooses how the numbers are formatted before
     * setting them.
     */
    private String latitude;
    private String longitude;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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
