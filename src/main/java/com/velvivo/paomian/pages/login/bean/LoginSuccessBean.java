package com.velvivo.paomian.pages.login.bean;

/**
 * Reply of login and sendSex: isreg tells whether the profile is complete, user holds the session.
 */
public class LoginSuccessBean {
    private String isreg;
    private UserBean user;

    public String getIsreg() {
        return isreg;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String uid;
        private String token;
        private String ry_token;
        private String avatarurl;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getRy_token() {
            return ry_token;
        }

        public String getAvatarurl() {
            return avatarurl;
        }
    }
}
