/*
 * Callbacks that FriendDynamicPresenter invokes; getMineDynamicError is the only failure callback,
 * and the rest report success.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface FriendDynamicView extends BaseView {

    void getMineDynamicSuccess(BaseResponse<DynamicBean> response);
    void getMineDynamicError();

    void getGiftListSuccess(BaseResponse<GiftBean> response);
    /**
     * position is the value the caller passed to sendGift, returned unchanged.
     */
    void sendGiftSuccess(BaseResponse response,int position);
    void zanSuccess(BaseResponse response);
}
