package com.velvivo.paomian.pages.main.nearpeople.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.nearpeople.bean.NearPeopleBean;

public interface NearPeopleView extends BaseView {

    /**
     * Every answer of the server, whatever its code: the view checks the code itself.
     */
    void getNearPeopleSuccess(BaseResponse<NearPeopleBean> response);

    /**
     * The request failed (network, timeout).
     */
    void getNearPeopleError(String msg);
}
