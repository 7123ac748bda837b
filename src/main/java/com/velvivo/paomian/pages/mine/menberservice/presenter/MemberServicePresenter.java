/*
 * Sends the member-service screen's three requests and hands each result to the matching
 * MemberServiceView callback. Each request is registered through addDisposable with a
 * BaseObserver. Every failure passes its message to showError.
 */
package com.velvivo.paomian.pages.mine.menberservice.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.MemberServiceBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.WXPayInfoBean;

public class MemberServicePresenter extends BasePresenter<MemberServiceView> {

    public MemberServicePresenter(MemberServiceView baseView) {
        super(baseView);
    }

    public void getMemberService(BaseBean bean){
        // Loads the list that becomes the grid items; the result goes to serviceListSuccess.
        addDisposable(apiServer.vipsLists(bean), new BaseObserver<BaseResponse<MemberServiceBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse memberServiceBeanBaseResponse) {
                baseView.serviceListSuccess(memberServiceBeanBaseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getWXPayInfo(BaseBean bean){
        // Uses getVipInfo on the server; its response is delivered to the view's getWXInfo.
        addDisposable(apiServer.getVipInfo(bean), new BaseObserver<BaseResponse<WXPayInfoBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse wxPayInfoBeanBaseResponse) {
                baseView.getWXInfo(wxPayInfoBeanBaseResponse);

            }

            @Override
            public void onError(String msg) {
               baseView.showError(msg);
            }
        });
    }

    public void getMineInfo(BaseBean bean){
        // Delivers the user's info to getMineInfoSuccess, and failures go through the same
        // showError path.
        addDisposable(apiServer.getMineInfo(bean), new BaseObserver<BaseResponse<MineInfoBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse mineInfoBeanBaseResponse) {
                baseView.getMineInfoSuccess(mineInfoBeanBaseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
