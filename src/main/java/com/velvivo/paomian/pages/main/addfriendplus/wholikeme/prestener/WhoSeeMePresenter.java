/*
 * Sends the whoSee request for a signed BaseBean and passes the outcome to a view. A successful
 * BaseResponse goes to getWhoSeeMe, and a failure message goes to showError. The view type is the
 * WhoSeeMeView of the wholookme.prestener package, named in full.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class WhoSeeMePresenter extends BasePresenter<com.velvivo.paomian.pages.main.wholookme.prestener.WhoSeeMeView> {
    public WhoSeeMePresenter(com.velvivo.paomian.pages.main.wholookme.prestener.WhoSeeMeView baseView) {
        super(baseView);
    }

    public void getWhoSeeMe(BaseBean baseBean) {
        addDisposable(apiServer.whoSee(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The raw BaseResponse is passed on unchanged, and the view unpacks its data.
                baseView.getWhoSeeMe(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
