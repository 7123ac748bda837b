package com.velvivo.paomian.pages.mine.giftscenter.bean;

/**
 * A bank card; only named as the reply type of the bind-card view, no member is read.
 */
public class CardBean {
}
