/*
 * Reply holding the balance as a string and the gift rows; it exposes getters only, so nothing in
 * this code fills it.
 */
package com.velvivo.paomian.pages.mine.giftscenter.bean;

import java.util.List;

/**
 * The gifts on sale and the M-coin balance (api/gifts/getGiftLists).
 */
public class GiftBean {
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One gift on sale: a numeric id, with the name, picture URL and price kept as strings.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String picurl;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPrice() {
            return price;
        }
    }
}
