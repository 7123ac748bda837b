/*
 * Reply for one page of a gift history: a list of entries, each pairing a gift picture, a count
 * and a time with the other user's profile, all read through getters only.
 */
package com.velvivo.paomian.pages.mine.giftscenter.bean;

import java.util.List;

/**
 * One page of gifts received or sent (api/gifts/givenOutLifts); gifts_count is the page count.
 */
public class MineReciveGiftListBean {
    private int gifts_count;
    private List<GiftsListBean> gifts_list;

    public int getGifts_count() {
        return gifts_count;
    }

    public List<GiftsListBean> getGifts_list() {
        return gifts_list;
    }

    /**
     * A gift and the other user.
     */
    public static class GiftsListBean {
        private UserBean user;
        private String gift_url;
        private String numbers;
        /**
         * Count and time arrive as strings and are not parsed in this class.
         */
        private String ctime;

        public UserBean getUser() {
            return user;
        }

        public String getGift_url() {
            return gift_url;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getCtime() {
            return ctime;
        }

        /**
         * Profile of that user; uid, sex and age are strings as sent, with no conversion in this
         * class.
         */
        public static class UserBean {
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
    }
}
