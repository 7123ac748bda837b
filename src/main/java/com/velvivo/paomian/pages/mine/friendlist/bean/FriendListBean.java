package com.velvivo.paomian.pages.mine.friendlist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Friends under one index letter (title) (api/fans/getFriendsList). Serializable: lists of it travel in
 * Intent extras; check marks friends picked for an @-mention.
 */
public class FriendListBean implements Serializable {
    private String title;
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String uid;
        private String nickname;
        private String avatarurl;
        private String sex;
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
