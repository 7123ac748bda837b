/*
 * Requests the who-likes-me page for a signed BaseBean and reports to a WhoLikeMeView. Both
 * failure paths call whoLikeMeError, so the view can undo the paging step it took before the
 * request.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class WhoLikeMePresenter extends BasePresenter<WhoLikeMeView> {
    public WhoLikeMePresenter(WhoLikeMeView baseView) {
        super(baseView);
    }

    public void whoLikeMe(BaseBean baseBean){
        addDisposable(apiServer.whoLikeMe(baseBean), new BaseObserver(baseView,true){
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.whoLikeMeSuccess(baseResponse);
            }

            @Override
            public void onErrorMsg(BaseResponse baseResponse) {
                // The base handling runs first, and then the view is told that the load failed.
                super.onErrorMsg(baseResponse);
                baseView.whoLikeMeError();
            }

            @Override
            public void onError(String msg) {
                // The paging rollback happens before the message is shown.
                baseView.whoLikeMeError();
                baseView.showError(msg);
            }
        });
    }
}
