/*
 * Callback through which FillImformationActivityPresenter hands the profile submission response
 * back to its screen.
 */
package com.velvivo.paomian.pages.login.fillinfomation.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;

public interface FilllnformationActivityView extends BaseView{
    void successFill(BaseResponse response);
}
