/*
 * View contract for the received-gifts list. getGiftsList receives the data, and getGiftsListError
 * follows either error path in GiftListPresenter.
 */
package com.velvivo.paomian.pages.mine.giftscenter.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.giftscenter.bean.MineReciveGiftListBean;

public interface GiftsListView extends BaseView{
    void getGiftsList(BaseResponse<MineReciveGiftListBean> model);
    void getGiftsListError();
}
