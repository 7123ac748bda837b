/*
 * Carries only who is asking and when, plus the sign; there are no getters, so the fields are
 * written and never read by app code.
 */
package com.velvivo.paomian.pages.login.settag.bean;

/**
 * Request of getTag: the tag and emotion choices.
 */
public class GetTagBean {
    private String uid;
    private String timestamp;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
