package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

/**
 * Each request here goes through addDisposable, and every failure reaches the view only as a
 * message string through showError.
 */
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
                // A successful rename is delivered through getMineInfoSuccess, the same callback
                // the detail request uses.
                baseView.getMineInfoSuccess(baseResponse);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
}
