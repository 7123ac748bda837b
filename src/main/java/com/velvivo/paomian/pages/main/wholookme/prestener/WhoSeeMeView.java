/*
 * Callbacks WhoSeeMePresenter uses to deliver a whoSee reply or to signal a failure on either
 * error path.
 */
package com.velvivo.paomian.pages.main.wholookme.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;

public interface WhoSeeMeView extends BaseView {
    void getWhoSeeMe(BaseResponse<WhoLookMeBean> data);
    void getWhoSeeMeError();
}
