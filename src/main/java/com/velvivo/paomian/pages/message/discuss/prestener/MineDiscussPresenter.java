/*
 * Requests apiServer.getMyComment with a BaseBean and forwards the outcome to a MineDiscussView:
 * success to mineDiscussSuccess, an error message to showError.
 */
package com.velvivo.paomian.pages.message.discuss.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MineDiscussPresenter extends BasePresenter<MineDiscussView> {
    public MineDiscussPresenter(MineDiscussView baseView) {
        super(baseView);
    }

    public void getDiscuss(BaseBean bean){
        // The untyped BaseResponse is passed on as received, without reading its data here.
        addDisposable(apiServer.getMyComment(bean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.mineDiscussSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
