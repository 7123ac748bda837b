package com.velvivo.paomian.pages.mine.fragment.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

/**
 * Presenter for the mine page. Each request forwards its response to the matching MineFragmentView
 * callback and any failure message to showError.
 */
public class MineFragmentPresenter  extends BasePresenter<MineFragmentView> {
    public MineFragmentPresenter(MineFragmentView baseView) {
        super(baseView);
    }

    //获取个人信息
    public void getMineInfo(BaseBean p){
        // Registering through addDisposable hands the subscription to the base presenter. The
        // observer gets an untyped BaseResponse, which the view callback receives as its typed
        // form.
        addDisposable(apiServer.getMineInfo(p),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse bean) {
                baseView.getMineInfoSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //获取签到信息
    public void getSign(BaseBean p){
        // This only reads sign-in info through apiServer.SignIn. The sign-in action itself goes
        // through apiServer.Sign in sign() below.
        addDisposable(apiServer.SignIn(p),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse bean) {
                baseView.getSignSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //签到
    public void sign(BaseBean p){
        addDisposable(apiServer.Sign(p),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse bean) {
                baseView.SignSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
