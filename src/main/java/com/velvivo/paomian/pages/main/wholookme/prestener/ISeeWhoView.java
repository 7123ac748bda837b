/*
 * Callbacks through which ISeeWhoPresenter delivers an iSeeWho reply or reports that the request
 * failed.
 */
package com.velvivo.paomian.pages.main.wholookme.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;

public interface ISeeWhoView extends BaseView {
    void getISeeWho(BaseResponse<WhoLookMeBean> data);
    void getISeeWhoError();
}
