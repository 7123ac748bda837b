/*
 * Receives the outcome of MineDiscussPresenter.getDiscuss, with the payload typed as a
 * DiscussBean.
 */
package com.velvivo.paomian.pages.message.discuss.prestener;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.bean.DiscussBean;

public interface MineDiscussView extends BaseView {
    void mineDiscussSuccess(BaseResponse<DiscussBean> response);
}
