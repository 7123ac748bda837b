/*
 * Carries a signed request asking whether uid and touid are friends. The other user goes in touid,
 * not fuid. It has setters only, so a serializer reads the fields directly.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.bean;

/**
 * Request of isFriend: whether uid and touid are friends.
 */
public class GetIsFriendBean {
    private String uid;
    private String touid;
    private String timestamp;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
