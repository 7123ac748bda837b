/*
 * Callbacks the tag presenter uses to hand successful replies back to the screen that shows them.
 */
package com.velvivo.paomian.pages.login.settag.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;

public interface SetTagActivityView extends BaseView {


    void getTagSuccess(BaseResponse<TagBean> response);


    void sendTagSuccess(BaseResponse response);



}
