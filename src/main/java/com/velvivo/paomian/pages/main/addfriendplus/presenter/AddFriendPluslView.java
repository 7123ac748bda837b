/*
 * Callbacks the add-friend presenter calls: one with the loaded list, one with the like action's
 * result.
 */
package com.velvivo.paomian.pages.main.addfriendplus.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.addfriendplus.bean.AddFriendPluslListBean;

public interface AddFriendPluslView extends BaseView{
    void getFriendPlusSuccess(BaseResponse<AddFriendPluslListBean> bean);
    void likeUnlikeSupperLikeSuccess(BaseResponse baseResponse);
}
