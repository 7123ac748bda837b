/*
 * Sends the four credit requests on behalf of a JiaJianfenView. Each method hands an apiServer
 * call and a BaseObserver to addDisposable, routes success to its own view callback and routes
 * failure to the shared showError. Because the error path is shared, a view cannot tell from
 * showError alone which request failed.
 */
package com.velvivo.paomian.pages.mine.credit.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class JiaJianfenPresenter extends BasePresenter<JiaJianfenView> {
    public JiaJianfenPresenter(JiaJianfenView view) {
        super(view);
    }

    public void Jiafen(BaseBean bean) {

        // The raw BaseResponse is passed unchecked to the typed JiaSuccess, so its data must
        // really be a jiaBean or the view's getData use will fail.
        addDisposable(apiServer.getJia(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.JiaSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void Jianfen(BaseBean bean) {

        // The same pattern as Jiafen; the response data here is handed to JianSuccess as a
        // jianBean.
        addDisposable(apiServer.getJian(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.JianSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //购买信用分接口请求
    public void buyScore(BaseBean bean) {
        addDisposable(apiServer.buyCreditScore(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.buyScoreSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getCreditInfo(BaseBean bean) {
        addDisposable(apiServer.creditCenterInfo(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getCreditInfoSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
