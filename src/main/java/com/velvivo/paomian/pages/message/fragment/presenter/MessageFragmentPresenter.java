/*
 * Sends two requests for the message screen through the inherited apiServer and hands each result
 * back to the view. A successful response goes to the matching success callback and any failure
 * goes to showError. Each request is registered through addDisposable, and both observers are
 * built from the same baseView with false as their second argument.
 */
package com.velvivo.paomian.pages.message.fragment.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MessageFragmentPresenter extends BasePresenter<MessageFragmentView> {

    public MessageFragmentPresenter(MessageFragmentView baseView) {
        super(baseView);
    }


    public void getCircleNum(BaseBean bean) {
        // The success result goes to getCircleNumSuccess. Failures go only to showError.
        addDisposable(apiServer.getCircleNum(bean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

                baseView.getCircleNumSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * Follows the same path as getCircleNum, but the successful response is handed to
     * getMineInfoSuccess.
     */
    public void getMineInfo(BaseBean bean) {
        addDisposable(apiServer.getMineInfo(bean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

                baseView.getMineInfoSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
