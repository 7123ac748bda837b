/*
 * Requests chat room data for a MainFragmentView. getChatRoom sends the bean through apiServer,
 * and addDisposable ties the call to this presenter, so the result comes back to the view as
 * either getChatRoomSuccess or showError.
 */
package com.velvivo.paomian.pages.main.fragment.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MainFragmentPresenter extends BasePresenter<MainFragmentView> {
    public MainFragmentPresenter(MainFragmentView baseView) {
        super(baseView);
    }

    public void getChatRoom(BaseBean bean) {
        addDisposable(apiServer.getChatRoom(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The response is passed on untyped; the view's callback declares it as
                // BaseResponse<RoomNumBean>.
                baseView.getChatRoomSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
