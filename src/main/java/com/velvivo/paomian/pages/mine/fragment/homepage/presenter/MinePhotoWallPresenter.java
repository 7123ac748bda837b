/*
 * Requests the photo wall for its view and reports either the response or a failure. Both error
 * paths end in getMinePhotoError, which MinePhotoWallFragment uses to clear its list and close its
 * refresh indicators.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class MinePhotoWallPresenter extends BasePresenter<MinePhotoWallView> {
    public MinePhotoWallPresenter(MinePhotoWallView baseView) {
        super(baseView);
    }

    public void getMinePhotoWall(BaseBean bean){
        addDisposable(apiServer.getPhotoWall(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMinePhotoSuccess(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                // super runs first, so the base error handling still happens before the view is
                // told.
                super.onErrorMsg(response);
                baseView.getMinePhotoError();
            }

            @Override
            public void onError(String msg) {
                // The message is shown before getMinePhotoError, which empties the fragment's
                // grid.
                baseView.showError(msg);
                baseView.getMinePhotoError();
            }
        });
    }
}
