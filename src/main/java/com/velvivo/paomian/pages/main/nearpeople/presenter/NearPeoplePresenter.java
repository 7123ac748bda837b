package com.velvivo.paomian.pages.main.nearpeople.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.nearpeople.bean.GetNearPeopleListBean;

/**
 * 附近的人
 */
public class NearPeoplePresenter extends BasePresenter<NearPeopleView> {

    public NearPeoplePresenter(NearPeopleView baseView) {
        super(baseView);
    }

    /**
     * The view finishes the refresh layout itself in both callbacks, so it is not touched here.
     */
    public void getNearPeople(GetNearPeopleListBean bean, SmartRefreshLayout smartRefreshLayout) {
        addDisposable(apiServer.getNearFriendList(bean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getNearPeopleSuccess(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                // A refusal (no location, no data) goes to the view too: it shows the empty view.
                baseView.getNearPeopleSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                baseView.getNearPeopleError(msg);
            }
        });
    }
}
