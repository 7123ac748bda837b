/*
 * Success callbacks for RongIMActivityPresenter, one per request. The profile and room-number
 * results are typed with MineInfoBean and RoomNumBean, while the other two stay raw.
 */
package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.activity.bean.RoomNumBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;

public interface RongIMActivityView extends BaseView {
    void sendReportSuccess(BaseResponse baseResponse);
    void getMineInfoSuccess(BaseResponse<MineInfoBean> baseResponse);
    void addFriendSuccess(BaseResponse baseResponse);
    void getChatRoomSuccess(BaseResponse<RoomNumBean> baseResponse);

}
