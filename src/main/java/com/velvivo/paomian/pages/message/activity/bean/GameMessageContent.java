package com.velvivo.paomian.pages.message.activity.bean;

import io.rong.imlib.model.MessageContent;

/**
 * 游戏邀请消息: extra is the JSON {gamelogo, gamename, gamepic, uid, roomid, nickname} that
 * GiftGameItemProvider draws; a tap joins the room.
 */
public class GameMessageContent extends MessageContent {
    private String extra;

    public static GameMessageContent obtain(String extra) {
        GameMessageContent content = new GameMessageContent();
        content.extra = extra;
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
