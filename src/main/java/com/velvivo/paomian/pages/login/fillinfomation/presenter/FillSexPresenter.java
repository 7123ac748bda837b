/*
 * Submits the chosen sex for FillSexActivity. sendSex passes the API request and an observer to
 * addDisposable, and the observer forwards success to sendSexSuccess and a failure message to
 * showError.
 */
package com.velvivo.paomian.pages.login.fillinfomation.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class FillSexPresenter extends BasePresenter<FillSexView>{

    public FillSexPresenter(FillSexView baseView) {
        super(baseView);
    }

    /**
     * The bean must already carry its sign, since it is passed on unchanged.
     */
    public void sendSex(BaseBean bean) {
        addDisposable(apiServer.sendSex(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendSexSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
