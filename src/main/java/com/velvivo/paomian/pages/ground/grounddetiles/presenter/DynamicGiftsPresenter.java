/*
 * Loads the gifts list of a dynamic: getDynamicGifts sends the bean through
 * apiServer.getDynamicGifts, and the observer hands a successful response to the view's
 * getDynamicGifts or the error text to showError.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

/**
 * @记录 获取礼物
 */
public class DynamicGiftsPresenter extends BasePresenter<DynamicGiftsView> {

    public DynamicGiftsPresenter(DynamicGiftsView baseView) {
        super(baseView);
    }

    public void getDynamicGifts(BaseBean bean) {
        // addDisposable takes the request and its observer together; the raw BaseResponse reaching
        // the view is read there as BaseResponse<GiftsPeopleListBean>.
        addDisposable(apiServer.getDynamicGifts(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getDynamicGifts(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
