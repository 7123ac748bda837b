/*
 * Callbacks for the who-likes-me list. whoLikeMeError carries no detail, because the message
 * arrives separately through BaseView.showError.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;

public interface WhoLikeMeView extends BaseView{

    void whoLikeMeSuccess(BaseResponse<WhoLookMeBean> baseResponse);

    void whoLikeMeError();
}
