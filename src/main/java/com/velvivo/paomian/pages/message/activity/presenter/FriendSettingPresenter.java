/*
 * Sends friend-settings requests through apiServer (fetching profile details, setting a remark
 * name and changing friend status) and reports each result to the FriendSettingtView passed to the
 * constructor. Each method wraps one request in a BaseObserver and registers it through
 * addDisposable. A success hands the raw BaseResponse to the matching view callback, and a failure
 * hands the message to showError. The methods keep no state of their own, so no call order is
 * required.
 */
package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class FriendSettingPresenter extends BasePresenter<FriendSettingtView> {
    public FriendSettingPresenter(FriendSettingtView baseView) {
        super(baseView);
    }

    /**
     * 详情
     */
    public void getMineInfo(BaseBean baseBean){
        addDisposable(apiServer.getMineInfo(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getMineInfoSuccess(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * 设置备注
     */
    public void setFriendName(BaseBean baseBean){
        addDisposable(apiServer.setFriendName(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.setFriendName(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * 拉黑(type "1")或删除好友
     */
    public void setFriendStatus(BaseBean baseBean){
        // Blocking and deleting share the deleteFriend request; which one happens depends only on
        // what the caller put in baseBean.
        addDisposable(apiServer.deleteFriend(baseBean),new BaseObserver(baseView,true){

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.setFriendStatus(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
}
