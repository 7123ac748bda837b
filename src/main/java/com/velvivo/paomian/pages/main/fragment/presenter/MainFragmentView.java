/*
 * Callback the presenter uses to hand a chat room response, whose data is a RoomNumBean, back to
 * the main fragment.
 */
package com.velvivo.paomian.pages.main.fragment.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.activity.bean.RoomNumBean;

public interface MainFragmentView extends BaseView {
    void getChatRoomSuccess(BaseResponse<RoomNumBean> basebean);
}
