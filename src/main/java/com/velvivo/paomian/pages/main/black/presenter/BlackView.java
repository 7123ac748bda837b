/*
 * Callbacks for a blacklist screen: one gets the server's whole reply with its code, the other a
 * failure without any message.
 */
package com.velvivo.paomian.pages.main.black.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.black.bean.BlackListBean;

public interface BlackView extends BaseView {

    void getBlackListSuccess(BaseResponse<BlackListBean> baseResponse);

    void getBlackListError();
}
