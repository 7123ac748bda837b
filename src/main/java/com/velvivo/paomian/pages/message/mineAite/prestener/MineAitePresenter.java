/*
 * Sends the given request bean to apiServer.getMyAite and passes the outcome back to the
 * MineAiteView supplied at construction.
 */
package com.velvivo.paomian.pages.message.mineAite.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MineAitePresenter extends BasePresenter<MineAiteView>{
    public MineAitePresenter(MineAiteView baseView) {
        super(baseView);
    }
    public void getMineMessage(BaseBean baseBean){
        // addDisposable registers the subscription with the base presenter. A success response
        // goes to mineAiteSuccess, a plain error string goes to showError, and an error response
        // is left to BaseObserver's own handling.
        addDisposable(apiServer.getMyAite(baseBean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.mineAiteSuccess(baseResponse);
            }

            @Override
            public void onErrorMsg(BaseResponse baseResponse) {
                super.onErrorMsg(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
}
