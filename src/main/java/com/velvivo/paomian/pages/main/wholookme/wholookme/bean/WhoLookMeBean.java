/*
 * Parses one page of a user list that several endpoints share. Each row pairs a uid with a nested
 * profile, a distance and a last-seen text. Because different screens read count differently, any
 * change to how count is filled must be checked against every reader.
 */
package com.velvivo.paomian.pages.main.wholookme.wholookme.bean;

import java.util.List;

/**
 * One page of visitors, visited users or likers (likes/getLikeMe, usertracks/getSeeMe, getMyTracks).
 * count: WhoLookMeFragment reads it as the rows in this page, MineStepFragment as the number of the last page.
 */
public class WhoLookMeBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row. The uid appears both here and inside user. distance and last_time_msg are strings,
     * not numbers, so they carry whatever text the server formatted.
     */
    public static class ListBean {
        private String uid;
        private UserBean user;
        private String distance;
        private String last_time_msg;

        public String getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public String getDistance() {
            return distance;
        }

        public String getLast_time_msg() {
            return last_time_msg;
        }

        /**
         * Profile of the listed user. A field the reply leaves out stays null rather than empty,
         * so callers must check for null before displaying it.
         */
        public static class UserBean {
            private String uid;
            private String nickname;
            private String avatarurl;
            private String sex;
            private String age;
            private String city;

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
        }
    }
}
