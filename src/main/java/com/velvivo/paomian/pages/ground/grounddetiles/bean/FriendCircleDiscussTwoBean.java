/*
 * Response model for one page of replies, read through getters only. Each ListBean holds the
 * reply's id, its author's uid, nickname, sex and avatar, and the reply text.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.bean;

import java.util.List;

/**
 * One page of second-level replies to a comment (api/dynamic/getDynamicComment).
 */
public class FriendCircleDiscussTwoBean {
    /**
     * null if the response has no list key, so a caller appending pages must check it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String uid;
        private String nickname;
        private String sex;
        private String avatarurl;
        private String comment;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getComment() {
            return comment;
        }
    }
}
