/*
 * Forwards four requests (getMineTag, getMineInfo, getGiftList and sendGift) to the API and routes
 * each success to a MineDataView callback. Failures reach the view only as a message through
 * showError: no call has its own failure callback, and onErrorMsg keeps the base handling. The
 * three fetches pass false as BaseObserver's second argument, while sendGift passes true.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.message.newfriend.friendpage.bean.SendFriendRequestBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GetGiftListBean;

public class MineDataPresenter extends BasePresenter<MineDataView> {
    public MineDataPresenter(MineDataView baseView) {
        super(baseView);
    }

    public void getMineTag(BaseBean bean){
        addDisposable(apiServer.getMineTag(bean), new BaseObserver(baseView,false){
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineTagSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getMineInfo(BaseBean bean){
        addDisposable(apiServer.getMineInfo(bean), new BaseObserver(baseView,false) {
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

    public void getGifts(GetGiftListBean bean){
        // Calls the same apiServer.getGiftList as DynamicPresenter.getGifts, but passes false
        // where that one passes true.
        addDisposable(apiServer.getGiftList(bean), new BaseObserver(baseView,false) {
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
     * Unlike DynamicPresenter.sendGift this takes no position, so the view gets only the response
     * back and must track the item involved itself.
     */
    public void sendGift(SendFriendRequestBean bean){
        addDisposable(apiServer.sendGift(bean), new BaseObserver(baseView,true) {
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
}
