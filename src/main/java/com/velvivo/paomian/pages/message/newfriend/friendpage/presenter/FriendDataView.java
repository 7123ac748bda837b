/*
 * The one success callback FriendDataPresenter calls after its tag request; errors come through
 * the inherited showError.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MineDataBean;

public interface FriendDataView extends BaseView {

    void getMineTagSuccess(BaseResponse<MineDataBean> response);



}
