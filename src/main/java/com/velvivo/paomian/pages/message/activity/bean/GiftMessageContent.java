package com.velvivo.paomian.pages.message.activity.bean;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 礼物消息: a gift sent in a chat. extra is the JSON {giftName, giftUrl, giftNum, receiver} that
 * GiftMessageItemProvider draws.
 */
public class GiftMessageContent extends MessageContent {
    private String extra;

    /**
     * The sender's uid, nickname and avatar travel as the content's user info, the gift's count
     * and name inside extra; the IM id is the Message's sender.
     */
    public static GiftMessageContent obtain(String uid, String nickname, String avatarUrl, String rongUserId, String giftNum, String extra, String giftName) {
        GiftMessageContent content = new GiftMessageContent();
        content.extra = extra;
        content.setUserInfo(new UserInfo(uid, nickname, Uri.parse(avatarUrl)));
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
