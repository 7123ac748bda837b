/*
 * Callbacks RecommendFragmentPresenter uses to return results: one success method per request,
 * plus getCircleError for a failed circle-list load.
 */
package com.velvivo.paomian.pages.ground.recommend.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface RecommendFragmentView extends BaseView {

    public void getCircleListSuccess(BaseResponse<RecommentDynamicBean> recommentDynamicBean);

    /**
     * Receives the error message from onError, or an empty string when the server returned an
     * error response.
     */
    public void getCircleError(String error);

    /**
     * The position is the value given to getGifts, returned unchanged.
     */
    public void getGiftListSuccess(BaseResponse<GiftBean> baseResponse,int position);

    public void sendGiftSuccess(BaseResponse baseResponse,int position);

    void zanSuccess(BaseResponse baseResponse);

    void attitudePeopleSuccess(BaseResponse baseResponse);
}
