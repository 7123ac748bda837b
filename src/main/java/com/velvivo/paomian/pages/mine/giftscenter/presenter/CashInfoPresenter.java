/*
 * Runs three independent cash requests against apiServer: cash info, cash record and gift
 * cash-out. Each request is wrapped in a BaseObserver and registered through addDisposable. Each
 * success goes to its own CashInfoView callback, while every failure goes to the shared showError,
 * so the error message alone does not say which request failed.
 */
package com.velvivo.paomian.pages.mine.giftscenter.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class CashInfoPresenter extends BasePresenter<CashInfoView> {
    public CashInfoPresenter(CashInfoView baseView) {
        super(baseView);
    }

    /**
     * Results arrive asynchronously on the view, and calls may overlap because nothing here orders
     * them.
     */
    public  void getCashInfo(BaseBean baseBean){
        addDisposable(apiServer.cashInfo(baseBean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.getCashInfoSuccess(model);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    //提现记录
    public  void getCashRecord(BaseBean baseBean){
        addDisposable(apiServer.getCashRecord(baseBean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.getCashRecordSuccess(model);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    //领取礼物提现
    public  void getCash(BaseBean baseBean){
        // Wired the same way as the two requests above, except that success goes to getCash with
        // an untyped response.
        addDisposable(apiServer.getCash(baseBean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse model) {
              baseView.getCash(model);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }




}
