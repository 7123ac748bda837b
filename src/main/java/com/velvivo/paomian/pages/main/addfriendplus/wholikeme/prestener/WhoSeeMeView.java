/*
 * Declares the single callback that takes a BaseResponse wrapping a WhoLookMeBean, on top of
 * BaseView.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;

public interface WhoSeeMeView extends BaseView{
    void getWhoSeeMe(BaseResponse<WhoLookMeBean> taBaseResponse);
}
