package com.velvivo.paomian.pages.mine.bean;

/**
 * Reply of a sign-in: the points won.
 */
public class SignSuccBean {
    private String fen;

    public String getFen() {
        return fen;
    }
}
