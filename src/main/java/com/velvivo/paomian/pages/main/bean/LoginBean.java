package com.velvivo.paomian.pages.main.bean;

/**
 * Request of login: phone and the SMS code sent to it.
 */
public class LoginBean {
    private String phone;
    private String code;
    private String timestamp;
    private String sign;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
