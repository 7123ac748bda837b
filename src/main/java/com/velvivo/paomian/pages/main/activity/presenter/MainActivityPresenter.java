/*
 * Main-screen presenter: each public method passes its request bean to the matching apiServer call
 * through addDisposable, with a BaseObserver that sends a successful BaseResponse to one
 * MainActivityView callback and any error message to showError. The four methods share no state of
 * their own besides the view and apiServer from BasePresenter, so they can be called in any order.
 */
package com.velvivo.paomian.pages.main.activity.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.bean.SendAdressBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MainActivityPresenter extends BasePresenter<MainActivityView> {
    public MainActivityPresenter(MainActivityView baseView) {
        super(baseView);
    }

    public void sendAddress(SendAdressBean bean) {
        addDisposable(apiServer.sendAddress(bean), new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.successSendAddress(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    public void getMineInfo(BaseBean baseBean) {
        // The raw BaseResponse is handed to a callback that expects BaseResponse<MineInfoBean>, an
        // unchecked conversion, so the payload's real type is whatever apiServer.getMineInfo
        // produces.
        addDisposable(apiServer.getMineInfo(baseBean), new BaseObserver(baseView,false) {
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

    public void getCircleNum(BaseBean baseBean) {
        addDisposable(apiServer.getCircleNum(baseBean),new BaseObserver(baseView,false) {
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
     * Same pattern as the methods above; the result reaches checkUpDataSuccess, which types it as
     * BaseResponse<BaseBean>.
     */
    public void checkUpData(BaseBean baseBean) {
        addDisposable(apiServer.checkUpData(baseBean),new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.checkUpDataSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
