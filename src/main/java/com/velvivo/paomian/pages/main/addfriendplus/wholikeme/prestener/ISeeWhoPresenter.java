/*
 * Sends the ISeeWho request for a signed BaseBean and passes the outcome to a view. A successful
 * BaseResponse goes to getISeeWho, and a failure message goes to showError. The view type is the
 * ISeeWhoView of the wholookme.prestener package, named in full.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class ISeeWhoPresenter extends BasePresenter<com.velvivo.paomian.pages.main.wholookme.prestener.ISeeWhoView> {
    public ISeeWhoPresenter(com.velvivo.paomian.pages.main.wholookme.prestener.ISeeWhoView baseView) {
        super(baseView);
    }

    public void getISeeWho(BaseBean baseBean) {
        addDisposable(apiServer.iSeeWho(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The raw BaseResponse is passed on unchanged, and the view unpacks its data.
                baseView.getISeeWho(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
