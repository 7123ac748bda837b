/*
 * Callback contract for DynamicGiftsPresenter, whose success response carries GiftsPeopleListBean
 * data; failures arrive through showError from BaseView.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GiftsPeopleListBean;

/**
 * @记录 获取礼物
 */
public interface DynamicGiftsView extends BaseView {
    void getDynamicGifts(BaseResponse<GiftsPeopleListBean> bean);
}
