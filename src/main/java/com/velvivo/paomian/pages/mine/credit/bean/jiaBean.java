/*
 * Holds parsed credit-point additions: a list whose entries each give a time, type and points, all
 * kept as strings.
 */
package com.velvivo.paomian.pages.mine.credit.bean;

import java.util.List;

/**
 * Credit points added (api/reputation/getMyJiaList).
 */
public class jiaBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ctime;
        private String type;
        /**
         * Kept as text; callers must parse it to do arithmetic.
         */
        private String fen;

        public String getCtime() {
            return ctime;
        }

        public String getType() {
            return type;
        }

        public String getFen() {
            return fen;
        }
    }
}
