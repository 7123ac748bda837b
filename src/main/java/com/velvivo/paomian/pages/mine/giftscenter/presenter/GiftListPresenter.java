/*
 * Loads the received-gifts list for a GiftsListView. Both error paths end in getGiftsListError, so
 * the view gets a single failure signal whether an error response came back or the call failed
 * outright.
 */
package com.velvivo.paomian.pages.mine.giftscenter.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class GiftListPresenter extends BasePresenter<GiftsListView> {
    public GiftListPresenter(GiftsListView baseView) {
        super(baseView);

    }

    public void getGiftsList(BaseBean baseBean) {
        addDisposable(apiServer.mineReciveGiftsList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.getGiftsList(model);
            }

            // Calls super first so that BaseObserver's own handling of an error response still
            // runs, then signals the list failure.
            @Override
            public void onErrorMsg(BaseResponse baseResponse) {
                super.onErrorMsg(baseResponse);
                baseView.getGiftsListError();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getGiftsListError();
            }
        });
    }
}
