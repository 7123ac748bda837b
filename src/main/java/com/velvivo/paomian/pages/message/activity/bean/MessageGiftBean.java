package com.velvivo.paomian.pages.message.activity.bean;

import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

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

        /** A gift of the list: the same fields as the gifts centre's. */
        public static class ListBean extends GiftBean.ListBean {
        }
    }
}
