/*
 * Sends the new-friend list request and the friend-handling request to apiServer, and hands each
 * result back to a NewFriendListView. Both calls go through addDisposable with a BaseObserver
 * bound to baseView, so results reach the caller as view callbacks rather than as return values.
 */
package com.velvivo.paomian.pages.message.newfriend.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.bean.GetDealFriendBeam;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class NewFriendListPresenter extends BasePresenter<NewFriendListView>{
    public NewFriendListPresenter(NewFriendListView mView) {
        super(mView);
    }

    public void getNewFriendList(BaseBean bean) {
        addDisposable(apiServer.getNewFriendList(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getNewFriendList(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                // Keeps the base handling of an error response, then also reports the list failure
                // to the view.
                super.onErrorMsg(response);
                baseView.getNewFriendListError();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getNewFriendListError();
            }
        });
    }
    public void getDealFriend(GetDealFriendBeam bean) {
        addDisposable(apiServer.dealFriend(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.dealFriendsuccess(response);
            }
            // Only onError is overridden here, so an error response goes to BaseObserver's own
            // onErrorMsg and no view method for this call runs.
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
