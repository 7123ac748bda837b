package com.velvivo.paomian.pages.ground.follow.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface FollowFragmentView extends BaseView {
    void getNearDynamicSuccess(BaseResponse<RecommentDynamicBean> followListBeanBaseResponse);

    void getGiftListSuccess(BaseResponse<GiftBean> GiftBeanBaseResponse);

    void sendGiftSuccess(BaseResponse baseBeanBaseResponse, int giftId);

    void zanSuccess(BaseResponse BaseResponse);

    void getCircleError(String s);

    void attitudePeopleSuccess(BaseResponse baseBeanBaseResponse);
}
