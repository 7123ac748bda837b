/*
 * Backs the screen that posts to the friend circle. sendFriendCircle submits the post and
 * getFriendList loads friends, and each forwards success to its own SendFriendCircleView method
 * and failure to showError. The two requests share no state in this class, so they can be issued
 * in any order or together.
 */
package com.velvivo.paomian.pages.ground.recommend.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.bean.SendCircleFriendBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;

public class SendFriendCirclePresenter extends BasePresenter<SendFriendCircleView> {
    public SendFriendCirclePresenter(SendFriendCircleView baseView) {
        super(baseView);
    }

    public void sendFriendCircle(SendCircleFriendBean sendCircleFriendBean){
        // This observer is built with false, while the friend-list observer below uses true. What
        // that flag changes is defined in BaseObserver.
        addDisposable(apiServer.sendFriendCircle(sendCircleFriendBean), new BaseObserver(baseView,false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.sendFriendCircleSuccess(baseResponse);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }

    /**
     * The same friend-list request as FriendListPresenter.getFriendList, routed to this screen's view.
     */
    public void getFriendList(GetFriendListBean bean){
        // A success is handed to successFriendList unchanged. The view declares the payload as a
        // list of FriendListBean.
        addDisposable(apiServer.getFriendList(bean), new BaseObserver(baseView,true) {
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
