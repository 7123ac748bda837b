/*
 * Carries a signed request asking whether uid follows fuid. It has setters only, so its fields
 * reach the server through serialization, and sign should be set after the other three.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.bean;

/**
 * Request of isFansOther: whether uid follows fuid.
 */
public class GetIsFansBean {
    private String uid;
    private String fuid;
    private String timestamp;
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

    public void setSign(String sign) {
        this.sign = sign;
    }
}
