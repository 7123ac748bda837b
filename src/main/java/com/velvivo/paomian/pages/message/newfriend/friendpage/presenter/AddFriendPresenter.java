/*
 * Sends a friend request, loads the gift list and loads profile info for a view that implements
 * AddFriendView. Each method hands one call on the inherited apiServer, together with an anonymous
 * BaseObserver, to addDisposable from BasePresenter. A success goes to the matching AddFriendView
 * callback, and an onError message goes to showError. The methods share no state besides the view
 * given to the constructor, so they can be called in any order.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class AddFriendPresenter extends BasePresenter<AddFriendView> {
    /**
     * The view goes to the BasePresenter constructor; the callbacks below reach it through the
     * inherited baseView field.
     */
    public AddFriendPresenter(AddFriendView baseView) {
        super(baseView);
    }

    /**
     * The bean is forwarded without checks, and the raw BaseResponse is passed through unchanged
     * to addFriendSuccess.
     */
    public void addFriend(SendFriendRequestBean sendFriendRequestBean){
        addDisposable(apiServer.addFriendRequest(sendFriendRequestBean),new BaseObserver(baseView,true) {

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
     * The raw response goes to getMineInfoSuccess, which the view declares as
     * BaseResponse<MineInfoBean>, so its payload type is not checked when it is passed.
     */
    public void getMineInfo(BaseBean baseBean){
        addDisposable(apiServer.getMineInfo(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineInfoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
