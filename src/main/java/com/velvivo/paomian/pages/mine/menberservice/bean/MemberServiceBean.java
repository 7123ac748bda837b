/*
 * Reply read through getters only: whether the user is a member and until when, both as strings,
 * plus the list of plans on offer.
 */
package com.velvivo.paomian.pages.mine.menberservice.bean;

import java.util.List;

/**
 * Membership plans and the user's membership (api/members/getVipsLists).
 */
public class MemberServiceBean {
    private String is_vip;
    private String vip_end_time;
    private List<ListBean> list;

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One plan; id, price and the is_tj flag are all strings, so any comparison needs parsing or
     * string equality.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String price;
        private String is_tj;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_tj() {
            return is_tj;
        }
    }
}
