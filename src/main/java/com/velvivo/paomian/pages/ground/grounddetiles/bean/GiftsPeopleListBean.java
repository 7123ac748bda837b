/*
 * Response model for a page of gift givers: count and list. Each entry holds the giver's uid,
 * display data, numbers and one picurl, all as strings.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.bean;

import java.util.List;

/**
 * People who gave gifts to a dynamic (api/dynamic/getDynamicGifts); count is the index of the last page.
 */
public class GiftsPeopleListBean {
    /**
     * A page index, not a number of givers.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String uid;
        private String nickname;
        private String sex;
        private String age;
        private String avatarurl;
        private String numbers;
        /**
         * picurl is a single string here, not a list as in the details model.
         */
        private String picurl;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getPicurl() {
            return picurl;
        }
    }
}
