/*
 * Sends the mine page's three requests (profile, sign-in info and sign-in) through apiServer and
 * routes each result back to MineFragmentView. Every method follows one pattern. The endpoint's
 * observable and a BaseObserver built with the view and true go to addDisposable. onSuccess
 * forwards the raw BaseResponse to the matching view callback, and onError hands the message to
 * showError.
 */
package com.velvivo.paomian.pages.mine.fragment.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MineFragmentPresenter  extends BasePresenter<MineFragmentView> {
    public MineFragmentPresenter(MineFragmentView baseView) {
        super(baseView);
    }

    //获取个人信息
    public void getMineInfo(BaseBean bean){
        // The observer is a raw BaseObserver, so the untyped response reaches the view's typed
        // callback without a cast check. Its payload type is whatever getMineInfo returns.
        addDisposable(apiServer.getMineInfo(bean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineInfoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取签到信息
    public void getSign(BaseBean bean){
        addDisposable(apiServer.SignIn(bean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getSignSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //签到
    public void sign(BaseBean bean){
        addDisposable(apiServer.Sign(bean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.SignSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
