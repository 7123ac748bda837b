/*
 * Callbacks that FriendSettingPresenter fires with each successful response, one per request;
 * failures go to showError from BaseView instead.
 */
package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;

public interface FriendSettingtView extends BaseView {
    void getMineInfoSuccess(BaseResponse<MineInfoBean> baseResponse);
    void setFriendName(BaseResponse baseResponse);
    void setFriendStatus(BaseResponse baseResponse);
}
