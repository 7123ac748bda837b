/*
 * Models a page of dynamics as a list of ListBean. Each ListBean carries its author as a UserBean
 * and its gift givers as a list of GiftsBean. Most values are read-only. Setters exist only for
 * is_zan, fabulous, gift_number and gifts, the values that change in place on a shown item.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.bean;

import java.util.List;

/**
 * One page of a user's dynamics (api/dynamic/getDynamic).
 */
public class DynamicBean {
    /**
     * Null, not empty, when the reply has no list key, so callers must check it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A dynamic with its author. comment is the comment count as text.
     */
    public static class ListBean {
        private String id;
        private String uid;
        private UserBean user;
        private String title;
        private String address;
        private String ctime;
        private String comment;
        /**
         * Image URLs of the dynamic. This is null when the reply omits the key.
         */
        private List<String> picurl;
        private String void_url;
        private String void_time;
        /**
         * The like flag is kept as a string, unlike the numeric fabulous count.
         */
        private String is_zan;
        /**
         * The like count is a primitive, so a missing value reads as 0.
         */
        private int fabulous;
        /**
         * The gift count is stored apart from gifts. Nothing here keeps it equal to gifts.size(),
         * so code changing one must update the other.
         */
        private int gift_number;
        private List<GiftsBean> gifts;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getCtime() {
            return ctime;
        }

        public String getComment() {
            return comment;
        }

        public List<String> getPicurl() {
            return picurl;
        }

        public String getVoid_url() {
            return void_url;
        }

        public String getVoid_time() {
            return void_time;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public int getFabulous() {
            return fabulous;
        }

        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }

        public int getGift_number() {
            return gift_number;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        /**
         * Author details. age is a string and is not parsed here.
         */
        public static class UserBean {
            private String nickname;
            private String avatarurl;
            private String sex;
            private String age;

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

        /**
         * A gift giver; the list adds one locally after a gift.
         */
        public static class GiftsBean {
            private String uid;
            private String avatarurl;
            /**
             * GiftAdapter compares this with "m" to choose the fallback avatar.
             */
            private String sex;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAvatarurl() {
                return avatarurl;
            }

            public void setAvatarurl(String avatarurl) {
                this.avatarurl = avatarurl;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
