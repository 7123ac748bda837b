/*
 * Drives the recommend feed screen: each public method sends one apiServer request and reports the
 * outcome to RecommendFragmentView. Successes go to a view method specific to that request and
 * errors go to showError. The circle-list request also calls getCircleError so the view can react
 * to a failed load. The gift methods carry a position argument through to their callbacks
 * unchanged, which lets the view match a result to the list item that asked for it.
 */
package com.velvivo.paomian.pages.ground.recommend.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.bean.GetCircleFriendBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class RecommendFragmentPresenter extends BasePresenter<RecommendFragmentView> {
    public RecommendFragmentPresenter(RecommendFragmentView baseView) {
        super(baseView);
    }

    /**
     * Failure arrives by two paths. onError passes its message to both showError and
     * getCircleError. onErrorMsg, for a response the observer treats as an error, runs the
     * inherited handling first and then calls getCircleError with an empty string, so the view
     * cannot count on a non-empty message.
     */
    public void getCircleList(GetCircleFriendBean circleFriendBean){
        addDisposable(apiServer.getCircleFriendList(circleFriendBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getCircleListSuccess(baseResponse);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
                baseView.getCircleError(error);
            }
            @Override
            public void onErrorMsg(BaseResponse baseResponse) {
                super.onErrorMsg(baseResponse);
                baseView.getCircleError("");
            }
        });

    }

    /**
     * The position is captured by the observer and returned as given: getGifts(bean, 3) ends in
     * getGiftListSuccess(response, 3), even if the list has changed since the call.
     */
    public void getGifts(GetGiftListBean bean ,int position){
        addDisposable(apiServer.getGiftList(bean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
               baseView.getGiftListSuccess(baseResponse,position);
            }

            @Override
            public void onError(String error) {
               baseView.showError(error);
            }
        });
    }

    /**
     * Like getGifts, the position is echoed back to sendGiftSuccess as passed in; it is not used
     * in the request itself.
     */
    public void sendGift(SendFriendRequestBean bean, int position){
        addDisposable(apiServer.sendGift(bean),new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.sendGiftSuccess(baseResponse,position);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }

    /**
     * Unlike getCircleList, this request and attitudePeople report errors only through showError;
     * getCircleError is not called for them.
     */
    public void zan(BaseBean baseBean) {
        addDisposable(apiServer.zan(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.zanSuccess(baseResponse);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });
    }

    public void attitudePeople(BaseBean baseBean) {
        addDisposable(apiServer.atitudeFriend(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.attitudePeopleSuccess(baseResponse);
            }

            @Override
            public void onError(String error) {
                baseView.showError(error);
            }
        });

    }

}
