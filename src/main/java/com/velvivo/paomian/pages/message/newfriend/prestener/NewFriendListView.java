/*
 * Callbacks that NewFriendListPresenter invokes: the list result, a list failure with no payload,
 * and the result of handling a friend request.
 */
package com.velvivo.paomian.pages.message.newfriend.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.newfriend.bean.NewFriendListBean;

public interface NewFriendListView extends BaseView {
    void getNewFriendList(BaseResponse<NewFriendListBean> response);

    void getNewFriendListError();

    void dealFriendsuccess(BaseResponse response);
}
