/*
 * Callbacks a friend list screen implements: one receives the fetched list of FriendListBean, and
 * the other receives the result of deleting a friend together with the group and child positions
 * of its row.
 */
package com.velvivo.paomian.pages.mine.friendlist.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;

import java.util.ArrayList;

public interface FriendListView extends BaseView {

    void deleteFriendSuccess(BaseResponse model,int groupPosition,int childPosition);

    void successFriendList(BaseResponse<ArrayList<FriendListBean>> model);


}
