/*
 * Response model for a dynamic's details, with nested types for the author, the gift givers and
 * each first-level comment. Fields carry the JSON key names and most have only getters, so they
 * are filled by reflection during parsing, and renaming one breaks it. On the dynamic and on each
 * comment, only is_zan and fabulous have setters, so a like can be shown without a reload. A
 * comment also carries public page and commenttwo fields for reply paging.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.bean;

import java.util.List;

/**
 * Details of one dynamic (api/dynamic/getDynamicDetail): the post, its author, the gift givers and one
 * page of first-level comments (comment_count rows). comment is the comment count as text.
 */
public class FriendCicrleDetileBean {
    private String id;
    private String uid;
    private UserBean user;
    private String title;
    private String address;
    private String comment;
    private String void_url;
    private String void_time;
    private List<String> picurl;
    private String is_zan;
    private int fabulous;
    /**
     * gift_number is a string while fabulous and comment_count are ints, so each needs its own
     * formatting.
     */
    private String gift_number;
    private List<GiftsBean> gifts;
    private List<CommentListBean> comment_list;
    private int comment_count;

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

    public String getComment() {
        return comment;
    }

    public String getVoid_url() {
        return void_url;
    }

    public String getVoid_time() {
        return void_time;
    }

    public List<String> getPicurl() {
        return picurl;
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

    public String getGift_number() {
        return gift_number;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public int getComment_count() {
        return comment_count;
    }

    /**
     * Author of the dynamic; age is a string, as in the gift giver list.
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
     * Only avatar and sex per giver; GiftsPeopleListBean holds the fuller giver records.
     */
    public static class GiftsBean {
        private String avatarurl;
        private String sex;

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getSex() {
            return sex;
        }
    }

    /**
     * A first-level comment. commenttwo and page are kept by the details screen: the replies loaded so far
     * and the next reply page; count is the index of the last reply page (-1: no replies).
     */
    public static class CommentListBean {
        private String id;
        private String uid;
        private String nickname;
        private String avatarurl;
        private String sex;
        private String comment;
        private String ctime;
        /**
         * The adapter treats only "1" as liked, and null or any other value as not liked.
         */
        private String is_zan;
        /**
         * Like count shown by the adapter as text next to the like icon.
         */
        private int fabulous;
        /**
         * The adapter shows the more text when this is 0 or more; for example, 0 means a single
         * reply page, at index 0.
         */
        private int count;
        /**
         * An int, so 0 until the screen sets it.
         */
        public int page;
        /**
         * null until the screen assigns a list; each bind passes it unchanged to a new reply
         * adapter.
         */
        public List<FriendCircleDiscussTwoBean.ListBean> commenttwo;

        public String getId() {
            return id;
        }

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

        public String getComment() {
            return comment;
        }

        public String getCtime() {
            return ctime;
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

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }
    }
}
