/*
 * Holds one page of @-mention rows, each with the mentioning user's uid, nickname, avatar and VIP
 * flag and the dynamic's id and creation time. It has getters only, so whatever reads the server
 * reply fills the fields directly.
 */
package com.velvivo.paomian.pages.message.mineAite.bean;

import java.util.List;

/**
 * One page of dynamics that @-mention the user (api/dynamic/getMyAtter).
 */
public class MineAtteBean {
    /**
     * Has no initializer, so it stays null when the reply has no list. Callers must check it
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A dynamic dynamic_did by uid.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String avatarurl;
        /**
         * Kept as text like every field here, so callers compare it as a string.
         */
        private String is_vip;
        private String dynamic_did;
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

        public String getDynamic_did() {
            return dynamic_did;
        }

        public String getDynamic_ctime() {
            return dynamic_ctime;
        }
    }
}
