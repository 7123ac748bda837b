/*
 * Sends the friend-list request for the screen behind FriendListView. A success goes to
 * successFriendList and an error message goes to showError.
 */
package com.velvivo.paomian.pages.ground.recommend.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;

public class FriendListPresenter extends BasePresenter<FriendListView> {

    public FriendListPresenter(FriendListView baseView) {
        super(baseView);
    }

    public void getFriendList(GetFriendListBean bean) {
        // The response reaches onSuccess untyped and is passed on unchanged. Only the view's
        // parameter type says it holds a list of FriendListBean.
        addDisposable(apiServer.getFriendList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.successFriendList(baseResponse);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }
}
