/*
 * Reply holding the app and merchant ids, prepay id, nonce and merchant key as strings, exposed
 * through getters only, so nothing here builds or signs the payment request.
 */
package com.velvivo.paomian.pages.mine.menberservice.bean;

/**
 * A WeChat Pay order to hand to the WeChat app (api/Wechat/wechatOrder).
 */
public class WXPayInfoBean {
    private String appId;
    private String mch_id;
    private String prepay_id;
    private String nonceStr;
    private String mch_key;

    public String getAppId() {
        return appId;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getMch_key() {
        return mch_key;
    }
}
