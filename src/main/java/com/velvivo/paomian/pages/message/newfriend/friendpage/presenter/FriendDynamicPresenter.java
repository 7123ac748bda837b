/*
 * Loads a dynamic list and the gift list, sends a gift, and sends a zan request for a
 * FriendDynamicView. Each method registers one apiServer call with a BaseObserver through
 * addDisposable and routes a success to the matching view callback. Loading the list is the
 * exception: it also tells the view of a failure through getMineDynamicError, on both error paths.
 * sendGift carries the caller's position through to its callback so the view can match the result
 * to an item.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.GetMineDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class FriendDynamicPresenter extends BasePresenter<FriendDynamicView> {
    public FriendDynamicPresenter(FriendDynamicView baseView) {
        super(baseView);
    }

    /**
     * Only this method overrides onErrorMsg, so a failed list load reaches getMineDynamicError
     * whether BaseObserver reports it as an error response or as an error message.
     */
    public void getDynamicList(GetMineDynamicBean getMineDynamicBean){
        addDisposable(apiServer.getDynamicBean(getMineDynamicBean),new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineDynamicSuccess(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                // super.onErrorMsg runs first, so BaseObserver's own handling of the error
                // response still happens before the view is told.
                super.onErrorMsg(response);
                baseView.getMineDynamicError();
            }

            @Override
            public void onError(String msg) {
                // showError runs before getMineDynamicError, so the view gets the message first
                // and then the failure signal.
                baseView.showError(msg);
                baseView.getMineDynamicError();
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
     * position is not sent to the server. The observer captures it and hands it back in
     * sendGiftSuccess, so a gift sent from item 3 returns with position 3. On onError only
     * showError is called, and no position is passed.
     */
    public void sendGift(SendFriendRequestBean sendFriendRequestBean, int position){
        addDisposable(apiServer.sendGift(sendFriendRequestBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendGiftSuccess(response,position);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * A failed zan reaches only showError; unlike getDynamicList, it has no separate failure
     * callback.
     */
    public void zan(BaseBean baseBean){
        addDisposable(apiServer.zan(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.zanSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
