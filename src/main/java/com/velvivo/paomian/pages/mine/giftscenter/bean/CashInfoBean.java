/*
 * Holds a cash-out account answer: the linked card, a cash value and a list of past cash-outs.
 * Every value is kept as a string with snake_case field names, and LogBean exposes getters only,
 * with no setters.
 */
package com.velvivo.paomian.pages.mine.giftscenter.bean;

import java.util.List;

public class CashInfoBean {

    private CardBean card;
    /**
     * Kept exactly as the string it was set with; nothing here parses it as a number.
     */
    private String cash_value;
    private List<LogBean> list;

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    public String getCash_value() {
        return cash_value;
    }

    public void setCash_value(String cash_value) {
        this.cash_value = cash_value;
    }

    /**
     * The card tied to the account: an id, a name and a number, each stored as a string with no
     * checks.
     */
    public static class CardBean {
        private String card_id;
        private String kard_name;
        private String kard_no;

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getKard_no() {
            return kard_no;
        }

        public void setKard_no(String kard_no) {
            this.kard_no = kard_no;
        }

        public String getKard_name() {
            return kard_name;
        }

        public void setKard_name(String kard_name) {
            this.kard_name = kard_name;
        }
    }

    /** The cash-outs, newest first (api/tixian/getTixianLog only). */
    public List<LogBean> getList() {
        return list;
    }

    /** A cash-out: yuan, its state and when it was asked. */
    public static class LogBean {
        private String money;
        private String state;
        private String ctime;

        public String getMoney() {
            return money;
        }

        public String getState() {
            return state;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
