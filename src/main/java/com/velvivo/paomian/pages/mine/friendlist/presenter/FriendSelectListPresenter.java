/*
 * Sends the friend list and delete friend requests for a FriendListView. Each success goes
 * straight to the view and each failure goes only to showError.
 */
package com.velvivo.paomian.pages.mine.friendlist.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;

public class FriendSelectListPresenter extends BasePresenter<FriendListView> {

    public FriendSelectListPresenter(FriendListView baseView) {
        super(baseView);
    }

    /**
     * 获取好友列表
     *
     * @param bean
     */
    public void getFriendList(GetFriendListBean bean) {
        addDisposable(apiServer.getFriendList(bean), new BaseObserver<BaseResponse>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.successFriendList(baseResponse);

            }

            @Override
            public void onError(String msg) {
                // A failed list fetch has no dedicated callback here, unlike the follow/fans
                // presenter, so the view only sees the message.
                baseView.showError(msg);
            }
        });
    }

    /**
     * 删除好友
     *
     * @param bean
     */
    public void deleteFriend(BaseBean bean,int groupPosition,int childPosition) {
        // groupPosition and childPosition are not sent with the request. The observer captures
        // them and returns them with the response, so the view can find the row it asked to
        // delete.
        addDisposable(apiServer.deleteFriend(bean), new BaseObserver<BaseResponse>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.deleteFriendSuccess(model,groupPosition,childPosition);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
