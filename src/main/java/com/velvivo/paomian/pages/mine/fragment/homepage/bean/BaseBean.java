/*
 * Collects string fields for many request parameters, exposed through setters only. Getters exist
 * just for xy_title, xy_value and money. A caller fills in only what one request needs and reads
 * back only those three reply values.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.bean;

/**
 * The common request bean (only the fields a request sets are sent: Gson skips nulls), and the reply of
 * creditCenterInfo (xy_title, xy_value, money).
 */
public class BaseBean {
    /**
     * With Gson's default naming, each field name is the JSON key. Renaming one, such as
     * like_type, dc_id or cardID, changes what the server receives.
     */
    private String uid;
    private String fuid;
    private String tuid;
    private String toid;
    private String timestamp;
    /**
     * Page numbers and sizes are strings, so callers convert them before setting.
     */
    private String pageNo;
    private String pageSize;
    private String type;
    private String param;
    private String city;
    private String sex;
    private String like_type;
    private String gid;
    private String number;
    private String did;
    private String dc_id;
    private String dy_id;
    private String option;
    private String msg;
    private String picurl;
    private String cardID;
    private String kard_name;
    private String kard_no;
    private String kard_user;
    private String kard_address;
    private String xy_title;
    /**
     * This is the only primitive field. It is never null, so Gson writes it into every request, as
     * 0 unless a reply filled it. A reply without xy_value also reads as 0.
     */
    private int xy_value;
    private String money;
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setLike_type(String like_type) {
        this.like_type = like_type;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDc_id(String dc_id) {
        this.dc_id = dc_id;
    }

    public void setDy_id(String dy_id) {
        this.dy_id = dy_id;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setKard_name(String kard_name) {
        this.kard_name = kard_name;
    }

    public void setKard_no(String kard_no) {
        this.kard_no = kard_no;
    }

    public void setKard_user(String kard_user) {
        this.kard_user = kard_user;
    }

    public void setKard_address(String kard_address) {
        this.kard_address = kard_address;
    }

    /**
     * Only these three reply fields can be read. The request fields have no getters.
     */
    public String getXy_title() {
        return xy_title;
    }

    public int getXy_value() {
        return xy_value;
    }

    public String getMoney() {
        return money;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
