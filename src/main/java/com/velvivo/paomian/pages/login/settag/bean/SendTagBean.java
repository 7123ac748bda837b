/*
 * Request body that saves the chosen tags and emotion for a user. tags and emotion can be read
 * back as well as set, while uid, timestamp and sign can only be set.
 */
package com.velvivo.paomian.pages.login.settag.bean;

/**
 * Request of sendTag: tags are comma-joined tag ids, emotion one emotion id.
 */
public class SendTagBean {
    private String tags;
    private String emotion;
    private String uid;
    private String timestamp;
    private String sign;

    public String getTags() {
        return tags;
    }

    /**
     * Picking tags 2 and 5 gives "2,5".
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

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
