/*
 * Sends the given BaseBean to apiServer.getMyZan and reports the outcome to a ZanView. The request
 * is registered through addDisposable and observed by a BaseObserver. On success the response goes
 * to mineZanSuccess, and both failure callbacks end in mineZanError.
 */
package com.velvivo.paomian.pages.message.zan.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class ZanPresenter extends BasePresenter<ZanView> {

    public ZanPresenter(ZanView baseView) {
        super(baseView);
    }

    public void getMineZan(BaseBean info) {
        addDisposable(apiServer.getMyZan(info), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.mineZanSuccess(response);
            }

            // onErrorMsg keeps the base handling from super before calling mineZanError. onError
            // does not call super, so it shows msg itself before the same call.
            @Override
            public void onErrorMsg(BaseResponse response) {
                super.onErrorMsg(response);
                baseView.mineZanError();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.mineZanError();
            }

        });
    }

}
