/*
 * Callback through which FillSexPresenter returns the sex submission's LoginSuccessBean response
 * to the screen.
 */
package com.velvivo.paomian.pages.login.fillinfomation.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.login.bean.LoginSuccessBean;

public interface FillSexView extends BaseView {
    void sendSexSuccess(BaseResponse<LoginSuccessBean> response);
}
