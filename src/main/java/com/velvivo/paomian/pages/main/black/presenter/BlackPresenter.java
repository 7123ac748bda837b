/*
 * Sends the black-house request and routes its three outcomes to the view: data goes to
 * getBlackListSuccess, and either kind of failure goes to getBlackListError.
 */
package com.velvivo.paomian.pages.main.black.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

/**
 * 小黑屋列表
 */
public class BlackPresenter extends BasePresenter<BlackView> {
    public BlackPresenter(BlackView baseView) {
        super(baseView);
    }

    /**
     * Both failure paths call getBlackListError, so the view can reset its list and stop the
     * refresh indicators either way.
     */
    public void getBlackList(BaseBean bean) {
        addDisposable(apiServer.getBlackList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getBlackListSuccess(baseResponse);
            }

            @Override
            public void onErrorMsg(BaseResponse baseResponse) {
                // The base handling of a refused response runs first, and then the view is told to
                // reset.
                super.onErrorMsg(baseResponse);
                baseView.getBlackListError();
            }

            @Override
            public void onError(String msg) {
                // A transport failure skips the base handler; the view resets first, and only then
                // is msg shown.
                baseView.getBlackListError();
                baseView.showError(msg);
            }
        });
    }
}
