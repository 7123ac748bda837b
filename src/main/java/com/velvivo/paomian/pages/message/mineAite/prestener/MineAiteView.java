/*
 * Callback contract through which the presenter delivers a successful getMyAite response, typed as
 * MineAtteBean, alongside BaseView's showError.
 */
package com.velvivo.paomian.pages.message.mineAite.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.mineAite.bean.MineAtteBean;

public interface MineAiteView extends BaseView {
    void mineAiteSuccess(BaseResponse<MineAtteBean> mineAtteBeanBaseResponse);
}
