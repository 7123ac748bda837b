/*
 * Sends the shopping screen's two requests to the server and routes their results back to an
 * MShoppingView. Each method wraps an apiServer call in a BaseObserver and registers it through
 * addDisposable. A success goes to its own view callback, and any failure message goes to
 * showError.
 */
package com.velvivo.paomian.pages.main.shopping.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MShoppingPresenter extends BasePresenter<MShoppingView> {
    public MShoppingPresenter(MShoppingView view) {
        super(view);
    }

    /**
     * 获取会员列表
     */
    public void getMemberService(BaseBean bean) {
        addDisposable(apiServer.MMoneyList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMListSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 获取微信支付参数信息
     */
    public void getWXPayInfo(BaseBean bean) {
        // Requests getVipInfo and forwards the response, unchanged, to the view's getWXInfo
        // callback.
        addDisposable(apiServer.getVipInfo(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getWXInfo(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
