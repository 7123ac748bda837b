package com.velvivo.paomian.pages.message.activity.bean;

/**
 * The whole reply of sendGifts as read in a chat; only its code is read.
 */
public class SuccessGiftBean {
    private String code;

    public String getCode() {
        return code;
    }
}
