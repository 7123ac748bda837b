/*
 * Sends the network requests behind the nearby-feed screen and hands each result to that screen's
 * view. Each public method wraps one apiServer call in a BaseObserver and registers it through
 * addDisposable. A successful BaseResponse goes to the matching callback on baseView, and a
 * failure message goes to showError. The gift-list and send-gift calls pass a caller-supplied list
 * position through unchanged, so the view can tell which item a reply belongs to. Only the feed
 * request also calls getCircleError, and it does so on both failure paths.
 */
package com.velvivo.paomian.pages.ground.near.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.ground.recommend.bean.GetCircleFriendBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class NearFragmentPresenter extends BasePresenter<NearFragmentView> {

    public NearFragmentPresenter(NearFragmentView view) {
        super(view);
    }

    public void getCircleList(GetCircleFriendBean bean) {//获取圈子动态列表
        addDisposable(apiServer.getCircleFriendList(bean), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getNearDynamicSuccess(response);
            }


            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
                // Besides the shared error display, the view gets its own feed-failure callback,
                // with an empty message, so screen-specific failure handling runs.
                baseView.getCircleError("");
            }

            @Override
            public void onErrorMsg(BaseResponse errorMsg) {
                // This covers an error reply from the server rather than a transport failure;
                // super keeps the default handling, and the feed-failure callback is added after
                // it.
                super.onErrorMsg(errorMsg);
                baseView.getCircleError("");
            }

        });
    }



    /**
     * position is captured by the anonymous observer and returned untouched in getGiftListSuccess.
     */
    public void getGifts(GetGiftListBean bean , int position) {//获取礼物列表
        addDisposable(apiServer.getGiftList(bean), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getGiftListSuccess(response , position);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }

        });
    }

    /**
     * As with getGifts, position only travels through to sendGiftSuccess.
     */
    public void sendGift(SendFriendRequestBean bean ,int  position) {
        addDisposable(apiServer.sendGift(bean), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendGiftSuccess(response ,position);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }

        });
    }


    /**
     * No position is carried here, so zanSuccess receives only the response.
     */
    public void zan(BaseBean bean){//点赞

        addDisposable(apiServer.zan(bean), new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.zanSuccess(response);
            }


            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }

        });

    }


    /**
     * Calls apiServer.atitudeFriend and reports success through attitudePeopleSuccess.
     */
    public void attitudePeople(BaseBean bean){

        addDisposable(apiServer.atitudeFriend(bean), new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.attitudePeopleSuccess(response);
            }


            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }

        });

    }

}
