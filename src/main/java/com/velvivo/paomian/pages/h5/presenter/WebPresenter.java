/*
 * Sends the signed article request and hands the reply to the view. Any reply that reaches
 * onSuccess goes to getInfoSuccess, which checks the code itself; a failure goes to showError with
 * its message.
 */
package com.velvivo.paomian.pages.h5.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

/**
 * Loads one article of the h5 pages; the bean's type picks which.
 */
public class WebPresenter extends BasePresenter<WebInfoView> {
    public WebPresenter(WebInfoView baseView) {
        super(baseView);
    }

    public void getInfo(BaseBean bean) {
        addDisposable(apiServer.getArticle(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getInfoSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
