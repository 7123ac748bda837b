/*
 * Fetches the user's info for a MineInfoView, sending success to getMineInfoSuccess and an onError
 * failure to showError.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MineInfoPresenter extends BasePresenter<MineInfoView> {
    public MineInfoPresenter(MineInfoView baseView) {
        super(baseView);
    }

    public void getMineInfo(BaseBean bean){
        // Calls the same apiServer.getMineInfo as MineDataPresenter.getMineInfo, but with true
        // instead of false as BaseObserver's second argument.
        addDisposable(apiServer.getMineInfo(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineInfoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
