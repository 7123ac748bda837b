package com.velvivo.paomian.pages.login.bean;

/**
 * Request of sendSms: asks for a login code for phone.
 */
public class SendSmsBean {
    private String phone;
    private String timestamp;
    private String sign;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
