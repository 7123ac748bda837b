/*
 * Holds four unread counters parsed from the reply. They are ints, so a counter missing from the
 * reply reads as 0 rather than null.
 */
package com.velvivo.paomian.pages.message.bean;

/**
 * Unread counts for the message tab (api/message/getReadCount).
 */
public class CircleNumBean {
    private int friends_count;
    private int commen_count;
    private int atter_count;
    private int zan_count;

    public int getFriends_count() {
        return friends_count;
    }

    public int getCommen_count() {
        return commen_count;
    }

    public int getAtter_count() {
        return atter_count;
    }

    public int getZan_count() {
        return zan_count;
    }
}
