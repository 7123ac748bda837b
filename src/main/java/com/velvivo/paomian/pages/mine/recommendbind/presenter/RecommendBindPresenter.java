/*
 * Sends the bind request through the API and routes the outcome to the view: a parsed reply goes
 * to bindSuccess, which checks its code, while a server error message or a transport failure is
 * shown through showError.
 */
package com.velvivo.paomian.pages.mine.recommendbind.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

/**
 * 绑定推荐人 (api/userinfo/bingProxy)
 */
public class RecommendBindPresenter extends BasePresenter<RecommendBindView> {
    public RecommendBindPresenter(RecommendBindView baseView) {
        super(baseView);
    }

    public void bindRecommed(BaseBean bean) {
        // The subscription is handed to the base presenter's addDisposable.
        addDisposable(apiServer.bindRecommed(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.bindSuccess(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                baseView.showError(response.getMsg());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
