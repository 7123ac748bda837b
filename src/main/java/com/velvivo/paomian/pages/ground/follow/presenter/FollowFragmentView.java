/*
 * Callbacks that FollowFragmentPresenter invokes on the follow screen, one per request outcome,
 * plus the showError inherited from BaseView.
 */
package com.velvivo.paomian.pages.ground.follow.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface FollowFragmentView extends BaseView {
    void getCircleListSuccess(BaseResponse<RecommentDynamicBean> response);

    void getGiftListSuccess(BaseResponse<GiftBean> response);

    /**
     * position is the value the caller passed to sendGift, returned unchanged.
     */
    void sendGiftSuccess(BaseResponse response, int position);

    void zanSuccess(BaseResponse response);

    /**
     * The presenter always passes an empty string here.
     */
    void getCircleError(String error);

    void attitudePeopleSuccess(BaseResponse response);
}
