/*
 * Parses the reply that lists coin packages together with the user's balance. Every value,
 * including money and each price, arrives as a string, so callers must parse them before doing any
 * arithmetic.
 */
package com.velvivo.paomian.pages.main.shopping.bean;

import java.util.List;

/**
 * M-coin packages to buy and the balance (api/members/getChongLists).
 */
public class MoneyListBean {
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One package. is_tj and vip_tips are kept as the raw strings the server sent, so a check on
     * is_tj compares text rather than a boolean.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String price;
        private String vip_tips;
        private String is_tj;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getVip_tips() {
            return vip_tips;
        }

        public String getIs_tj() {
            return is_tj;
        }
    }
}
