/*
 * Holds one user returned by a friend search, with every profile value kept as a string and only
 * readable through getters, so callers parse age themselves.
 */
package com.velvivo.paomian.pages.main.searchfriend.bean;

/**
 * A user found by searchFriend.
 */
public class FriendBean {
    private String uid;
    private String nickname;
    private String avatarurl;
    private String sex;
    private String age;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }
}
