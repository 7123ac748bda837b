/*
 * Callbacks the presenter uses to deliver successful catalogue, save and profile responses to the
 * tag screen. Error reporting comes from BaseView.
 */
package com.velvivo.paomian.pages.mine.editInfo.settag.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;

public interface EditTagActivityView extends BaseView {
    void getTagSuccess(BaseResponse<TagBean> response);

    void sendTagSuccess(BaseResponse response);

    void getMineInfoSuccess(BaseResponse<MineInfoBean> response);


}
