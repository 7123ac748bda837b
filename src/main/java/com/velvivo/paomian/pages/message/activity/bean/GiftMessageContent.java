package com.velvivo.paomian.pages.message.activity.bean;

import io.rong.imlib.model.MessageContent;

/**
 * 礼物消息: a gift sent in a chat. extra is the JSON {giftName, giftUrl, giftNum, receiver} that
 * GiftMessageItemProvider draws.
 */
public class GiftMessageContent extends MessageContent {
    private String extra;

    /**
     * The sender's uid, nickname, avatar and IM id travel with the Message itself, and the gift's
     * count and name inside extra, so only extra is kept.
     */
    public static GiftMessageContent obtain(String uid, String nickname, String avatarUrl, String rongUserId, String giftNum, String extra, String giftName) {
        GiftMessageContent content = new GiftMessageContent();
        content.extra = extra;
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
