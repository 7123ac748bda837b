package com.velvivo.paomian.pages.main.ranking.glory.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.recommendwall.bean.GetRecommendWallBean;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;

/**
 * The glory ranking reuses the recommend-wall request and beans. Results go to
 * GlorylView.getGlorySuccess, failures to getGloryError.
 */
public class GloryPresenter extends BasePresenter<GlorylView> {
    public GloryPresenter(GlorylView glorylView) {
        super(glorylView);
    }

    public void getRecommendWallList(GetRecommendWallBean bean){
        addDisposable(apiServer.getRecommendWallList(bean),new BaseObserver<BaseResponse<RecommendWallListBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse recommendWallListBeanBaseResponse) {
                baseView.getGlorySuccess(recommendWallListBeanBaseResponse);
            }

            // Failures show their message through the shared BaseView.showError, then end the
            // paging on the view.
            @Override
            public void onError(String msg) {
              baseView.showError(msg);
              baseView.getGloryError();
            }
        });
    }
}
