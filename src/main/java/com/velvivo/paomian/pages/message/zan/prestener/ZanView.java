/*
 * Callbacks ZanPresenter uses to hand a ZanBean response, or a failure, to the screen.
 */
package com.velvivo.paomian.pages.message.zan.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.bean.ZanBean;

public interface ZanView extends BaseView {
    void mineZanSuccess(BaseResponse<ZanBean> response);
    void mineZanError();
}
