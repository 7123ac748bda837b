package com.velvivo.paomian.pages.message.activity.bean;

import java.util.List;

/**
 * The whole reply of getGiftLists as read in a chat: the balance and the gifts.
 */
public class MessageGiftBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }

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
}
