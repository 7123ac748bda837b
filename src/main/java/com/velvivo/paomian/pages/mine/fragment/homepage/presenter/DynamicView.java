/*
 * Callbacks that DynamicPresenter invokes when its requests finish: one success callback per
 * request, plus a failure callback for the dynamic list. Error text still arrives through
 * BaseView.showError.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface DynamicView extends BaseView {
    void getMineDynamicSuccess(BaseResponse<DynamicBean> response);

    void getMineDynamicError();

    void getGiftListSuccess(BaseResponse<GiftBean> response);

    /**
     * position here and in deleteSuccess is the value the view passed to the presenter call,
     * returned unchanged.
     */
    void sendGiftSuccess(BaseResponse response,int position);

    void zanSuccess(BaseResponse response);

    void deleteSuccess(BaseResponse response,int position);
}
