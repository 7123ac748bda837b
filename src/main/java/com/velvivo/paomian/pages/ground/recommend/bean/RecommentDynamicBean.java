/*
 * Holds one page of a dynamics feed as the server returns it: a list of entries, each with its
 * author, text, media and counts. The nested types describe gift givers and mentioned friends.
 * Most fields can only be read; is_zan, fabulous, gift_number and gifts also have setters, so an
 * entry can be changed in place instead of reloading the page.
 */
package com.velvivo.paomian.pages.ground.recommend.bean;

import java.util.List;

/**
 * One page of a dynamics feed (api/circlefriends/getFriendsDynamic).
 */
public class RecommentDynamicBean {
    /**
     * getList hands out this list itself, so adding to or removing from it changes the page held
     * here.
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
        private String nickname;
        private String age;
        private String sex;
        private String avatarurl;
        private String is_vip;
        private String address;
        private String ctime;
        private String title;
        private String comment;
        private List<String> picurl;
        private String void_url;
        private String void_time;
        private String views;
        /**
         * A string flag kept apart from the int count below; a local change has to update both for
         * them to agree.
         */
        private String is_zan;
        /**
         * fabulous and gift_number are ints, unlike views and comment, which arrive as text and
         * must be parsed before being used as numbers.
         */
        private int fabulous;
        private int gift_number;
        /**
         * getGifts returns this same list, so appending a giver to it changes the entry without
         * calling setGifts.
         */
        private List<GiftsBean> gifts;
        private List<AtterBean> atters;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getAddress() {
            return address;
        }

        public String getCtime() {
            return ctime;
        }

        public String getTitle() {
            return title;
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

        public String getViews() {
            return views;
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

        /**
         * Pair this with setIs_zan; nothing here ties the flag and the count together.
         */
        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }

        public int getGift_number() {
            return gift_number;
        }

        /**
         * Kept separate from the gifts list, so adding a giver does not raise this count on its
         * own.
         */
        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public List<AtterBean> getAtters() {
            return atters;
        }

        /**
         * A gift giver; the feed adds one locally after a gift.
         */
        public static class GiftsBean {
            /**
             * All three fields have setters, so a giver can be built on the device and not only
             * read from a reply.
             */
            private String uid;
            private String avatarurl;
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

        /**
         * A friend @-mentioned in the dynamic.
         */
        public static class AtterBean {
            private String uid;
            /**
             * Spelled nickName here but nickname in ListBean; the two are not the same key.
             */
            private String nickName;

            public String getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
