/*
 * Callbacks a follow/fans list screen implements: one receives the response with FollowFansBean
 * data, and the other signals a failure without details.
 */
package com.velvivo.paomian.pages.mine.friendlist.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.friendlist.bean.FollowFansBean;

public interface FollowFansListView extends BaseView {
    void getFollowFansSuccess(BaseResponse<FollowFansBean> model);

    void getFollowFansError();
}
