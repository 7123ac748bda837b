/*
 * Callbacks the nearby-feed presenter uses to report each request's outcome to the screen; any
 * position argument echoes the index given to the presenter call.
 */
package com.velvivo.paomian.pages.ground.near.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface NearFragmentView extends BaseView {
    void getGiftListSuccess(BaseResponse<GiftBean> response, int position);

    void getNearDynamicSuccess(BaseResponse<RecommentDynamicBean> response);

    /**
     * The presenter passes an empty string here on both failure paths of the feed request.
     */
    void getCircleError(String msg);

    void sendGiftSuccess(BaseResponse response, int position);

    void zanSuccess(BaseResponse response);

    void attitudePeopleSuccess(BaseResponse response);

}
