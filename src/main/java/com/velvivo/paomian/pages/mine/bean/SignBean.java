package com.velvivo.paomian.pages.mine.bean;

import java.util.List;

/**
 * The sign-in calendar (api/sigin/getPatter): one entry a day and the user's progress.
 */
public class SignBean {
    private List<ListBean> list;
    private UserBean user;

    public List<ListBean> getList() {
        return list;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * A day and its reward; select marks the days already signed.
     */
    public static class ListBean {
        private String name;
        private String sign_jifen;
        private boolean select;

        public String getName() {
            return name;
        }

        public String getSign_jifen() {
            return sign_jifen;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * all: days signed so far; today: 1 when signed today.
     */
    public static class UserBean {
        private int all;
        private int today;

        public int getAll() {
            return all;
        }

        public int getToday() {
            return today;
        }
    }
}
