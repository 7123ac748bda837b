/*
 * Sends a DiscussMyCommenBean through apiServer.discussMyComment and routes the outcome to a
 * MineDiscussBackView: a success response goes to discussMyCommentSuccess, an error message goes
 * to showError.
 */
package com.velvivo.paomian.pages.message.discuss.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.bean.DiscussMyCommenBean;

public class MineDiscussBackPresenter extends BasePresenter<MineDiscussBackView> {
    public MineDiscussBackPresenter(MineDiscussBackView baseView) {
        super(baseView);
    }

    public void discussMyComment(DiscussMyCommenBean bean){
        // The response reaches the view untouched, so reading its content is left to
        // discussMyCommentSuccess.
        addDisposable(apiServer.discussMyComment(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.discussMyCommentSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
