/*
 * Callbacks that AddFriendPresenter invokes on success, one per request. Failures arrive through
 * showError, which this interface inherits from BaseView.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface AddFriendView extends BaseView {

    void addFriendSuccess(BaseResponse response);
    /**
     * The presenter hands this a raw BaseResponse, so the GiftBean payload type is assumed rather
     * than checked.
     */
    void getGiftListSuccess(BaseResponse<GiftBean> response);
    void getMineInfoSuccess(BaseResponse<MineInfoBean> response);
}
