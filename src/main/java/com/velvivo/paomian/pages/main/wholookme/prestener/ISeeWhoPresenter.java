/*
 * Sends a BaseBean request through apiServer.iSeeWho and hands the outcome to an ISeeWhoView.
 * addDisposable ties the subscription to the presenter. The observer passes a reply to the view's
 * getISeeWho, and its onError calls getISeeWhoError before showError.
 */
package com.velvivo.paomian.pages.main.wholookme.prestener;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class ISeeWhoPresenter extends BasePresenter<ISeeWhoView> {
    public ISeeWhoPresenter(ISeeWhoView baseView) {
        super(baseView);
    }
    public void getISeeWho(BaseBean bean){
        addDisposable(apiServer.iSeeWho(bean),new BaseObserver<BaseResponse<WhoLookMeBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse whoISeeMeBeanBaseResponse) {
                // The raw response is passed on unchecked, so the view relies on its data being a
                // WhoLookMeBean, as the observer's type says.
                baseView.getISeeWho(whoISeeMeBeanBaseResponse);
            }
            @Override
            public void onError(String msg) {
                // Every failure (the base handling of a thrown error ends here too) first signals
                // the error, then shows the message.
                baseView.getISeeWhoError();
                baseView.showError(msg);
            }
        });

    }
}
