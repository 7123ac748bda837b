/*
 * Presenter for the follow feed. Each public method sends one apiServer request, registers it with
 * addDisposable and passes the result to the matching FollowFragmentView callback. Every observer
 * is built with baseView and true. Failures go to baseView.showError. The circle-list request also
 * calls getCircleError with an empty string, both on transport errors and on error responses.
 * sendGift carries the caller's list position through to sendGiftSuccess.
 */
package com.velvivo.paomian.pages.ground.follow.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.bean.GetCircleFriendBean;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public class FollowFragmentPresenter extends BasePresenter<FollowFragmentView> {
    public FollowFragmentPresenter(FollowFragmentView mvpView) {
        super(mvpView);
    }



    //获取关注好友列表
    public void getCircleList(GetCircleFriendBean bean){
        addDisposable(apiServer.getCircleFriendList(bean),new BaseObserver<RecommentDynamicBean>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Success hands the whole response to the view, which reads the
                // RecommentDynamicBean payload itself.
                baseView.getCircleListSuccess(response);
            }

            @Override
            public void onError(String error) {
                // Transport failures show the message and also signal getCircleError, always with
                // an empty string rather than the error text.
                baseView.showError(error);
                baseView.getCircleError("");
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                // Error responses first get BaseObserver's default handling through super, then
                // getCircleError, so both failure paths end in the same view callback.
                super.onErrorMsg(response);
                baseView.getCircleError("");
            }
        });
    }

    public void getGifts(GetGiftListBean bean) {
        // Unlike the circle list, failures here only reach showError; the view gets no separate
        // gift-list error callback.
        addDisposable(apiServer.getGiftList(bean), new BaseObserver<GiftBean>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getGiftListSuccess(response);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }

    //打赏动态内容
    public void sendGift(SendFriendRequestBean bean, final int position) {
        // position is final so the anonymous observer can capture it; it is handed back unchanged
        // to sendGiftSuccess.
        addDisposable(apiServer.sendGift(bean), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendGiftSuccess(response, position);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }
    //赞
    public void zan(BaseBean bean){
        // A BaseBean body and a BaseBean-typed observer; success is forwarded as is and failure
        // goes to showError.
        addDisposable(apiServer.zan(bean),new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.zanSuccess(response);
            }

            @Override
            public void onError(String error) {
             baseView.showError(error);
            }
        });
    }

    public void attitudePeople(BaseBean bean) {
        // Same pattern as zan, but it calls apiServer.atitudeFriend and reports through
        // attitudePeopleSuccess.
        addDisposable(apiServer.atitudeFriend(bean), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.attitudePeopleSuccess(response);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }
}
