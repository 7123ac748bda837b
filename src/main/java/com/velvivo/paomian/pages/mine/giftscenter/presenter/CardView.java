/*
 * Callbacks that a card-binding screen implements so that CardPresenter can deliver the BindCard
 * result to it.
 */
package com.velvivo.paomian.pages.mine.giftscenter.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.giftscenter.bean.CardBean;

public interface CardView extends BaseView {
    void getCard(BaseResponse<CardBean> model);
}
