/*
 * Requests the follow or fans list for a GetFriendListBean and hands the outcome to a
 * FollowFansListView. A success passes the whole response on. A failure both shows the message and
 * signals a separate error callback.
 */
package com.velvivo.paomian.pages.mine.friendlist.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;

public class FollowFansListPresenter extends BasePresenter<FollowFansListView> {

    public FollowFansListPresenter(FollowFansListView baseView) {
        super(baseView);
    }

    /**
     * 获取粉丝或关注列表
     *
     * @param bean
     */
    public void getFollowFans(GetFriendListBean bean) {
        // Errors reach the view twice: first as a message through showError, then through
        // getFollowFansError, which takes no arguments.
        addDisposable(apiServer.getFollowFans(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.getFollowFansSuccess(model);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getFollowFansError();
            }
        });
    }
}
