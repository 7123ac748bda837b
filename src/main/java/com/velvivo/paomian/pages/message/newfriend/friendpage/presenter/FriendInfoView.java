/*
 * Success callbacks for FriendInfoPresenter, one per request. getIsAtitudeSuccess receives the
 * fan-status reply from getisFans, while getAtitudeSuccess receives the atitudeFriend reply.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface FriendInfoView extends BaseView {

    /**
     * Fed from apiServer.getMineInfo, the same call whose reply AddFriendView.getMineInfoSuccess
     * receives.
     */
    void getFriendInfoSuccess(BaseResponse<MineInfoBean> response);
    void getIsFriendSuccess(BaseResponse response);
    void getIsAtitudeSuccess(BaseResponse response);
    void getAtitudeSuccess(BaseResponse response);
    void getGiftListSuccess(BaseResponse<GiftBean> response);
    void sendGiftSuccess(BaseResponse response);
    void addFriendSuccess(BaseResponse response);

}
