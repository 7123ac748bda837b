/*
 * Loads a photo wall through apiServer.getPhotoWall and passes the response to the view's
 * getMinePhotoSuccess, or the error message to showError.
 */
package com.velvivo.paomian.pages.main.addfriendplus.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class PhotoWallDetisPresenter extends BasePresenter<PhotoDetiView> {

    public PhotoWallDetisPresenter(PhotoDetiView baseView) {
        super(baseView);
    }

    public void getMinePhotoWall(BaseBean baseBean) {
        // The observer is built with true here, while the list and like requests pass false.
        addDisposable(apiServer.getPhotoWall(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMinePhotoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
