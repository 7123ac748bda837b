/*
 * Holds the request fields for a friend search: the caller's uid, a timestamp, the query text and
 * a signature. Each field can only be set, and there is no getter to read any of them back.
 */
package com.velvivo.paomian.pages.main.searchfriend.bean;

/**
 * Request of searchFriend: search is a nickname or user number.
 */
public class GetSearchFriend {
    private String uid;
    private String timestamp;
    private String search;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
