/*
 * Drives a friend profile screen through FriendInfoView. It loads the profile, checks friend and
 * fan status, sends an atitude request, loads gifts, sends a gift and sends a friend request. Each
 * method follows one pattern: an apiServer call plus a BaseObserver given to addDisposable. A
 * success goes to one FriendInfoView callback, and an onError message goes to showError. The
 * presenter keeps no state of its own, so results may arrive in any order, and the view must not
 * assume one request's callback comes before another's.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.GetIsFansBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.GetIsFriendBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class FriendInfoPresenter extends BasePresenter<FriendInfoView> {
    public FriendInfoPresenter(FriendInfoView baseView) {
        super(baseView);
    }

    /**
     * Uses the same apiServer.getMineInfo call as AddFriendPresenter.getMineInfo; which profile
     * comes back depends only on the BaseBean the caller builds.
     */
    public void getFriendInfo(BaseBean baseBean){
        addDisposable(apiServer.getMineInfo(baseBean),new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getFriendInfoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The friend check's reply is passed on raw, and the view decides what it means.
     */
    public void getisFriend(GetIsFriendBean getIsFriendBean){
        addDisposable(apiServer.isFriend(getIsFriendBean),new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getIsFriendSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Calls isFansOther but reports through getIsAtitudeSuccess.
     */
    public void getisFans(GetIsFansBean getIsFansBean){
        addDisposable(apiServer.isFansOther(getIsFansBean),new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getIsAtitudeSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * This sends apiServer.atitudeFriend. Its reply goes to getAtitudeSuccess, which is separate
     * from the getIsAtitudeSuccess callback that getisFans uses.
     */
    public void getAtitude(BaseBean getAtitudeBean){
        addDisposable(apiServer.atitudeFriend(getAtitudeBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getAtitudeSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getGifts(GetGiftListBean getGiftListBean){
        addDisposable(apiServer.getGiftList(getGiftListBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getGiftListSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Unlike FriendDynamicPresenter.sendGift, this takes no position, because this screen's
     * callback receives only the response.
     */
    public void sendGift(SendFriendRequestBean sendFriendRequestBean){
        addDisposable(apiServer.sendGift(sendFriendRequestBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendGiftSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Same request and callbacks as AddFriendPresenter.addFriend, so either screen sends a friend
     * request from the same kind of bean.
     */
    public void addFriend(SendFriendRequestBean sendFriendRequestBean){
        addDisposable(apiServer.addFriendRequest(sendFriendRequestBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.addFriendSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
