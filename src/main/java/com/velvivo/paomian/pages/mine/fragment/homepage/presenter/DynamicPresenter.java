/*
 * Forwards five server calls (getDynamicBean, getGiftList, sendGift, zan and deleteMineDynamic) to
 * the API and routes each result to a DynamicView callback. Each method hands the request and a
 * BaseObserver to addDisposable, and all five pass true as the observer's second argument. Only
 * the dynamic list tells the view about failure through its own callback; the other four just show
 * the error message.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.GetMineDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class DynamicPresenter extends BasePresenter<DynamicView> {
    public DynamicPresenter(DynamicView baseView) {
        super(baseView);
    }

    public void getDynamicList(GetMineDynamicBean bean){
        // Both failure paths end in getMineDynamicError, so the view hears of failure either way:
        // onErrorMsg keeps the base handling through super, and onError shows the message first.
        addDisposable(apiServer.getDynamicBean(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineDynamicSuccess(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                super.onErrorMsg(response);
                baseView.getMineDynamicError();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getMineDynamicError();
            }
        });
    }

    public void getGifts(GetGiftListBean bean){
        // onErrorMsg is not overridden here, so that path gets only the base handling, and the
        // view has no failure callback for this call.
        addDisposable(apiServer.getGiftList(bean), new BaseObserver(baseView,true){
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
     * position is final so the anonymous observer can capture it; it is passed back unchanged so
     * the view can match the reply to the item it came from.
     */
    public void sendGift(SendFriendRequestBean bean, final int position){
        addDisposable(apiServer.sendGift(bean), new BaseObserver(baseView,true){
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

    public void zan(BaseBean bean){
        addDisposable(apiServer.zan(bean), new BaseObserver(baseView,true){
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

    /**
     * Passes position through in the same way as sendGift.
     */
    public void delete(BaseBean bean,final int position){
        addDisposable(apiServer.deleteMineDynamic(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.deleteSuccess(response,position);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
