/*
 * Holds one page of incoming friend requests: the page's row count and its rows. Each row has the
 * sender's id, a nested profile, the request message, gift fields and a state. The classes have
 * getters only, so the fields are filled directly from the reply.
 */
package com.velvivo.paomian.pages.message.newfriend.bean;

import java.util.List;

/**
 * One page of friend requests to the user (api/friends/getFriendsApply); count is the number of rows in
 * this page.
 */
public class NewFriendListBean {
    /**
     * Comes from the reply rather than from list.size(), so the two can disagree if the server
     * sends a mismatch.
     */
    private int count;
    /**
     * Null when the reply has no list, since nothing here defaults it.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A request from uid: message, an optional gift, state and time (ctime in seconds).
     */
    public static class ListBean {
        private String uid;
        /**
         * The sender's profile, shown beside the request. It is null if the reply leaves it out.
         */
        private UserBean user;
        private String message;
        /**
         * The gift flag, picture and amount are all strings. gift_picurl and gift_number only
         * matter when is_gift marks a gift.
         */
        private String is_gift;
        private String gift_picurl;
        private String gift_number;
        private String state;
        /**
         * A long, unlike the other fields. To build a java.util.Date it needs scaling to
         * milliseconds: for example, 1600000000 becomes 1600000000000.
         */
        private long ctime;

        public String getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getMessage() {
            return message;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public String getGift_picurl() {
            return gift_picurl;
        }

        public String getGift_number() {
            return gift_number;
        }

        public String getState() {
            return state;
        }

        public long getCtime() {
            return ctime;
        }

        /**
         * Sex, age and the VIP flag are strings, so callers parse or compare them as text.
         */
        public static class UserBean {
            private String nickname;
            private String avatarurl;
            private String sex;
            private String age;
            private String is_vip;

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

            public String getIs_vip() {
                return is_vip;
            }
        }
    }
}
