/*
 * Callbacks a glory-ranking view implements: a successful recommend-wall response is handed over
 * whole, and the failure callback carries no message.
 */
package com.velvivo.paomian.pages.main.ranking.glory.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;

public interface GlorylView extends BaseView {
    void getGlorySuccess(BaseResponse<RecommendWallListBean> recommendWallListBeanBaseResponse);

    void getGloryError();
}
