/*
 * Parses one page of comments. Each row carries the commenter's details plus a snapshot of the
 * commented dynamic's author, title and time. DiscussActivity appends each page's rows to its list
 * and compares count with its page size to decide whether more pages exist.
 */
package com.velvivo.paomian.pages.message.bean;

import java.util.List;

/**
 * One page of comments on the user's dynamics (api/dynamic/getMyComment).
 */
public class DiscussBean {
    /**
     * DiscussActivity compares this with its page size of 10. A count of 7 marks the last page,
     * while 10 allows another load-more.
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
     * A comment by uid (fid its id, tuid whom it answers) on dynamic dynamic_did.
     */
    public static class ListBean {
        /**
         * Fields without the dynamic_ prefix describe the commenter; the prefixed ones describe
         * the dynamic and its author.
         */
        private String uid;
        private String nickname;
        private String avatarurl;
        private String is_vip;
        private String comment;
        private String ctime;
        /**
         * tuid, fid and dynamic_did match the tuid, fid and did extras that
         * DiscussSomeBodyActivity reads to build a reply.
         */
        private String tuid;
        private String fid;
        private String dynamic_did;
        private String dynamic_nickname;
        private String dynamic_avatarurl;
        private String dynamic_is_vip;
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

        public String getComment() {
            return comment;
        }

        public String getCtime() {
            return ctime;
        }

        public String getTuid() {
            return tuid;
        }

        public String getFid() {
            return fid;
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

        public String getDynamic_is_vip() {
            return dynamic_is_vip;
        }

        public String getDynamic_title() {
            return dynamic_title;
        }

        public String getDynamic_ctime() {
            return dynamic_ctime;
        }
    }
}
