/*
 * Holds one page of banned users as a list of entries, all of whose fields are Strings, so every
 * value is shown exactly as received.
 */
package com.velvivo.paomian.pages.main.black.bean;

import java.util.List;

/**
 * One page of the black house (api/blackhouse/getHouseList): banned users.
 */
public class BlackListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A banned user, why and until when.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String avatarurl;
        /**
         * BlackListviewAdapter compares this with "m" to pick the male default head; any other
         * value, null included, gets the female one.
         */
        private String sex;
        private String reason;
        /**
         * Shown verbatim after a label, with no date parsing.
         */
        private String end_time;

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

        public String getReason() {
            return reason;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
