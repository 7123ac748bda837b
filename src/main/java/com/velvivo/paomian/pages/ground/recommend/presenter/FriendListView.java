/*
 * Callback a screen implements to receive FriendListPresenter's friend list. Failures reach it
 * through showError, inherited from BaseView.
 */
package com.velvivo.paomian.pages.ground.recommend.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;

import java.util.ArrayList;

public interface FriendListView extends BaseView {
    public void successFriendList(BaseResponse<ArrayList<FriendListBean>> friendListBeans);

}
