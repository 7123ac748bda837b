/*
 * Runs the login screen's two network calls, requesting an SMS code and logging in. Each goes
 * through addDisposable with an observer that reports success to the matching LoginActivityView
 * method and errors to showError. The two calls do not depend on each other here; any order
 * between them is left to the caller.
 */
package com.velvivo.paomian.pages.login.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.bean.SendSmsBean;
import com.velvivo.paomian.pages.main.bean.LoginBean;

public class LoginActivityPresenter extends BasePresenter<LoginActivityView> {

    public LoginActivityPresenter(LoginActivityView baseView) {
        super(baseView);
    }

    public void sendCode(SendSmsBean sendSmsBean){
        addDisposable(apiServer.sendSms(sendSmsBean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successSendSms(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The successful response is passed on as is to successLogin, which receives it typed as
     * carrying LoginSuccessBean.
     */
    public void login(LoginBean loginBean){
        addDisposable(apiServer.login(loginBean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successLogin(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
