package com.velvivo.paomian.pages.message.activity.bean;

/**
 * The chat room to join (api/chatroom/creatChatRoom): id, name, people in it and icon.
 */
public class RoomNumBean {
    private String chrmId;
    private String name;
    private String total;
    private String icon;

    public String getChrmId() {
        return chrmId;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getIcon() {
        return icon;
    }
}
