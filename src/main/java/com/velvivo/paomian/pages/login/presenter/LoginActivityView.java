/*
 * Callbacks used by the login presenter: one after an SMS code request succeeds and one after a
 * login succeeds, the latter carrying LoginSuccessBean.
 */
package com.velvivo.paomian.pages.login.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.login.bean.LoginSuccessBean;

public interface LoginActivityView extends BaseView {
    void successSendSms(BaseResponse response);

    void successLogin(BaseResponse<LoginSuccessBean> response);
}
