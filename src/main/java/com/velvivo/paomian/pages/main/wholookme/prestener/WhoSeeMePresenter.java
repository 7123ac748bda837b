/*
 * Requests a page through apiServer.whoSee and reports the outcome to a WhoSeeMeView, such as
 * WhoLookMeFragment. A reply goes to getWhoSeeMe. Both failure paths end in getWhoSeeMeError,
 * which the view uses to reset its paging and loading state.
 */
package com.velvivo.paomian.pages.main.wholookme.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class WhoSeeMePresenter extends BasePresenter<WhoSeeMeView> {
    public WhoSeeMePresenter(WhoSeeMeView baseView) {
        super(baseView);
    }
    public void getWhoSeeMe(BaseBean bean){
        addDisposable(apiServer.whoSee(bean),new BaseObserver<BaseResponse<WhoLookMeBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse whoLookMeBeanBaseResponse) {
                baseView.getWhoSeeMe(whoLookMeBeanBaseResponse);
            }

            @Override
            public void onErrorMsg(BaseResponse whoLookMeBeanBaseResponse) {
                // The base handling of an error reply runs first, then the view is told so it can
                // undo its page step.
                super.onErrorMsg(whoLookMeBeanBaseResponse);
                baseView.getWhoSeeMeError();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getWhoSeeMeError();
            }
        });
    }

}
