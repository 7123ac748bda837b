package com.velvivo.paomian.pages.main.recommendwall.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.recommendwall.bean.GetRecommendWallBean;

/**
 * 推荐墙
 */
public class RecommendWallPresenter extends BasePresenter<RecommendWallView> {

    public RecommendWallPresenter(RecommendWallView baseView) {
        super(baseView);
    }

    /**
     * The view finishes the refresh layout itself in both callbacks, so it is not touched here.
     */
    public void getRecommendWallList(GetRecommendWallBean bean, SmartRefreshLayout smartRefreshLayout) {
        addDisposable(apiServer.getRecommendWallList(bean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The view reads the page without checking the code, so only 1000 goes there.
                if (response.getCode() == 1000) {
                    baseView.getRecommendWallSuccess(response);
                } else {
                    baseView.getRecommendWallError(response.getMsg());
                }
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                baseView.getRecommendWallError(response.getMsg());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getRecommendWallError(msg);
            }
        });
    }
}
