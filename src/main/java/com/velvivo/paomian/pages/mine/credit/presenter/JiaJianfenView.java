/*
 * Callbacks that the credit presenter calls, one per request. Failures reach the view through the
 * inherited showError, and implementers leave unused callbacks empty.
 */
package com.velvivo.paomian.pages.mine.credit.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.credit.bean.jiaBean;
import com.velvivo.paomian.pages.mine.credit.bean.jianBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public interface JiaJianfenView extends BaseView {
    void JiaSuccess(BaseResponse<jiaBean> listBaseResponse);

    void JianSuccess(BaseResponse<jianBean> listBaseResponse);

    void buyScoreSuccess(BaseResponse baseResponse);

    void getCreditInfoSuccess(BaseResponse<BaseBean> baseResponse);
}
