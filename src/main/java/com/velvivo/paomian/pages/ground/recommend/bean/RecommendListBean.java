/*
 * Holds one int value, iv, with a plain getter and setter.
 */
package com.velvivo.paomian.pages.ground.recommend.bean;

public class RecommendListBean {
    private int iv;

    public int getIv() {
        return iv;
    }

    public void setIv(int iv) {
        this.iv = iv;
    }


}
