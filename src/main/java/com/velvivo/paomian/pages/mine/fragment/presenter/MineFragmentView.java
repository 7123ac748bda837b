/*
 * Callbacks MineFragmentPresenter calls on success, one per request, each typed with that
 * request's bean. Failures arrive through showError, which comes from BaseView.
 */
package com.velvivo.paomian.pages.mine.fragment.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.bean.SignBean;
import com.velvivo.paomian.pages.mine.bean.SignSuccBean;

public interface MineFragmentView extends BaseView {
    void getMineInfoSuccess(BaseResponse<MineInfoBean> mineInfoBeanBaseResponse);
    void getSignSuccess(BaseResponse<SignBean> signBeanBaseResponse);
    void SignSuccess(BaseResponse<SignSuccBean> signSuccBeanBaseResponse);
}
