package com.velvivo.paomian.txt;

/**
 * An article shown in a web page (api/hfive/getActile).
 */
public class InfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
