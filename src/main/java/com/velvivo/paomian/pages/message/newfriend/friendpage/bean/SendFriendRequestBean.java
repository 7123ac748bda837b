package com.velvivo.paomian.pages.message.newfriend.friendpage.bean;

/**
 * Request of sendGift and addFriendRequest: a gift (gid x numbers, type, dynamic dy_id) to touid, or a
 * friend request to fuid with a message and an optional gift.
 */
public class SendFriendRequestBean {
    private String uid;
    private String timestamp;
    private String touid;
    private String fuid;
    private String gid;
    private String type;
    private String dy_id;
    private String numbers;
    private String is_gift;
    private String message;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDy_id(String dy_id) {
        this.dy_id = dy_id;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setIs_gift(String is_gift) {
        this.is_gift = is_gift;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
