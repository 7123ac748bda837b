/*
 * Callbacks the shopping presenter invokes on success: one for the member list, one for the WeChat
 * order info. Failures arrive through BaseView.
 */
package com.velvivo.paomian.pages.main.shopping.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.shopping.bean.MoneyListBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.WXPayInfoBean;

public interface MShoppingView extends BaseView{
    //获取会员列表
    void getMListSuccess(BaseResponse<MoneyListBean> listBeanBaseResponse);

    //获取微信的订单信息
    void getWXInfo(BaseResponse<WXPayInfoBean> wxPayInfoBeanBaseResponse);
}
