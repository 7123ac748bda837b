package com.velvivo.paomian.pages.main.recommendwall.bean;

import java.util.List;

/**
 * One page of the ranking (api/index/getRankingList); count is the number of rows in this page.
 */
public class RecommendWallListBean {
    /**
     * Unlike NearPeopleBean's count, this counts rows, so a page of 20 entries has count 20;
     * comparing it with pageSize tells whether the page was full.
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
     * Each entry's fields are Strings, so the online state, last login time and ry_value arrive as
     * text for the view to interpret.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String avatarurl;
        private String sex;
        private String age;
        private String city;
        private String is_vip;
        private String online;
        private String last_login_time;
        private String ry_value;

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

        public String getIs_vip() {
            return is_vip;
        }

        public String getOnline() {
            return online;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public String getRy_value() {
            return ry_value;
        }
    }
}
