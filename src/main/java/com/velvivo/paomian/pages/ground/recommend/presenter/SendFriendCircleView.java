/*
 * Callbacks SendFriendCirclePresenter reports to: one for a submitted post and one for the loaded
 * friend list. Failures arrive through showError from BaseView.
 */
package com.velvivo.paomian.pages.ground.recommend.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;

import java.util.ArrayList;

public interface SendFriendCircleView extends BaseView {
    public void sendFriendCircleSuccess(BaseResponse baseResponse);

    public void successFriendList(BaseResponse<ArrayList<FriendListBean>> friendListBeans);
}
