package com.velvivo.paomian.pages.main.recommendwall.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;

public interface RecommendWallView extends BaseView {

    /**
     * Only answers with code 1000, so the data is there.
     */
    void getRecommendWallSuccess(BaseResponse<RecommendWallListBean> recommendWallListBeanBaseResponse);

    /**
     * Any other answer, or a failed request.
     */
    void getRecommendWallError(String msg);
}
