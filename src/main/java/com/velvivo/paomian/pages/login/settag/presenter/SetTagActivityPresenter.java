/*
 * Runs the two network calls for the tag screen and reports their results to the attached view.
 * Each method passes the API call's observable and a BaseObserver to addDisposable. Success goes
 * to the matching view callback and any failure message to showError.
 */
package com.velvivo.paomian.pages.login.settag.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.login.settag.bean.SendTagBean;

public class SetTagActivityPresenter extends BasePresenter<SetTagActivityView> {
    public SetTagActivityPresenter(SetTagActivityView view) {
        super(view);
    }

    /**
     * Fetches the tag and emotion options; the bean must already carry its timestamp, uid and
     * sign.
     */
    public void getTag(GetTagBean getTagBean) {

        addDisposable(apiServer.getTag(getTagBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getTagSuccess(response);

            }

            @Override
            public void onError(String errorMsg) {

                baseView.showError(errorMsg);
            }
        });
    }

    /**
     * Submits the chosen tags and emotion; a reply is delivered through sendTagSuccess.
     */
    public void sendTag(SendTagBean sendTagBean) {

        addDisposable(apiServer.sendTag(sendTagBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendTagSuccess(response);

            }

            @Override
            public void onError(String errorMsg) {

                baseView.showError(errorMsg);
            }
        });
    }
}
