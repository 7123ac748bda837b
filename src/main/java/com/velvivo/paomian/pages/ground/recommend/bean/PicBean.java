package com.velvivo.paomian.pages.ground.recommend.bean;

/**
 * A picture entry; only named as a list element type, no member is read.
 */
public class PicBean {
}
