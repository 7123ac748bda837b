/*
 * Gson target for a page of users plus a page count. Each user is a flat set of string fields with
 * getters only.
 */
package com.velvivo.paomian.pages.mine.friendlist.bean;

import java.util.List;

/**
 * One page of followed users or fans (api/fans/getFriendsList); count is the page count.
 */
public class FollowFansBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A user; del_type "1" when the follow is mutual.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String avatarurl;
        private String sex;
        /**
         * Age and city come as strings and are not parsed.
         */
        private String age;
        private String city;
        /**
         * Compared as text, so "1" and 1 in the reply would both arrive as the string "1".
         */
        private String del_type;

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

        public String getCity() {
            return city;
        }

        public String getDel_type() {
            return del_type;
        }
    }
}
