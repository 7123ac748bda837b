package com.velvivo.paomian.pages.main.addfriendplus.bean;

import java.util.List;

/**
 * One page of cards to like or pass (api/index/makeFriends); count is the number of the last page (zero-based, as pageNo).
 */
public class AddFriendPluslListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A card: a user with photo-wall pictures and tag names.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String avatarurl;
        private String sex;
        private String age;
        private String city;
        private String distance;
        private String is_vip;
        private List<String> photo_wall;
        private List<String> tags;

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

        public String getCity() {
            return city;
        }

        public String getDistance() {
            return distance;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public List<String> getPhoto_wall() {
            return photo_wall;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
