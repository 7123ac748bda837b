/*
 * Parses one page of likes on the user's dynamics. Each row joins the liker's uid, name, avatar,
 * VIP flag and time with the liked dynamic's id, author, title and time. The rows have the same
 * shape as DiscussBean's rows, minus the comment text and the reply ids.
 */
package com.velvivo.paomian.pages.message.bean;

import java.util.List;

/**
 * One page of likes of the user's dynamics (api/dynamic/getMyZan); count is the number of rows in this page.
 */
public class ZanBean {
    /**
     * Because count is the number of rows in this page, a reader can spot the last page when count
     * is below the page size it requested.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A like by uid of dynamic dynamic_did.
     */
    public static class ListBean {
        /**
         * Fields without the dynamic_ prefix describe who liked; the prefixed ones describe the
         * liked dynamic, including its own author.
         */
        private String uid;
        private String nickname;
        private String avatarurl;
        private String is_vip;
        private String ctime;
        private String dynamic_did;
        private String dynamic_nickname;
        private String dynamic_avatarurl;
        private String dynamic_title;
        private String dynamic_ctime;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDynamic_did() {
            return dynamic_did;
        }

        public String getDynamic_nickname() {
            return dynamic_nickname;
        }

        public String getDynamic_avatarurl() {
            return dynamic_avatarurl;
        }

        public String getDynamic_title() {
            return dynamic_title;
        }

        public String getDynamic_ctime() {
            return dynamic_ctime;
        }
    }
}
