/*
 * Sends a card-binding request through the shared apiServer and reports the outcome to a CardView.
 * addDisposable registers the subscription with the presenter, success goes to getCard and failure
 * text goes to showError.
 */
package com.velvivo.paomian.pages.mine.giftscenter.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class CardPresenter extends BasePresenter<CardView> {
    public CardPresenter(CardView baseView) {
        super(baseView);
    }

    /**
     * The caller must fill and sign baseBean first, and the response reaches the view unchanged.
     */
    public void bindCard(BaseBean baseBean) {
        addDisposable(apiServer.BindCard(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.getCard(model);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);

            }
        });
    }

}
