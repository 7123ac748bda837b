/*
 * Callback set for EditInfoPresenter; each method receives one request's reply, so a screen
 * implements all five but may leave unused ones empty.
 */
package com.velvivo.paomian.pages.mine.editInfo.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EmotionTagsBean;

import java.util.ArrayList;

/**
 * Callbacks of EditInfoPresenter (edit profile and change nickname screens).
 */
public interface EditInfoView extends BaseView {
    void getMineInfoSuccess(BaseResponse<MineInfoBean> response);

    void editSingleInfoSuccess(BaseResponse response);

    void getTagSuccess(BaseResponse<TagBean> response);

    /**
     * Gets the picked city name before the signed save of it is sent.
     */
    void addressSelectedSuccess(String address);

    void getEmotionTagsSuccess(BaseResponse<ArrayList<EmotionTagsBean>> response);
}
