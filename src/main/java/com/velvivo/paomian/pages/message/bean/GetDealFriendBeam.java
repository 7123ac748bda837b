/*
 * Holds the request fields for answering a friend request: the caller's uid, a timestamp, the
 * requester tid, the chosen state and a signature. All are strings, and each can only be set.
 */
package com.velvivo.paomian.pages.message.bean;

/**
 * Request of dealFriend: answers the friend request of tid with state.
 */
public class GetDealFriendBeam {
    private String uid;
    private String timestamp;
    private String tid;
    private String state;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
