package com.velvivo.paomian.pages.ground.grounddetiles.bean;

/**
 * Request of sendDiscuss: a comment on dynamic did, or a reply to comment fid by tuid (both "" for the dynamic).
 */
public class SendDiscussBean {
    private String uid;
    private String timestamp;
    private String did;
    private String tuid;
    private String fid;
    private String param;
    private String comment;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
