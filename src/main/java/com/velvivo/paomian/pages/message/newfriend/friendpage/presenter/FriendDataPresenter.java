/*
 * Loads tag data for a FriendDataView by passing apiServer.getMineTag and a BaseObserver to
 * addDisposable. The response goes to getMineTagSuccess, and an onError message goes to showError.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class FriendDataPresenter extends BasePresenter<FriendDataView> {
    public FriendDataPresenter(FriendDataView baseView) {
        super(baseView);
    }

    public void getMineTag(BaseBean baseBean){
        // The raw response reaches a callback typed BaseResponse<MineDataBean>, so the tag payload
        // is read as MineDataBean.
        addDisposable(apiServer.getMineTag(baseBean),new BaseObserver(baseView,true) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineTagSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


}
