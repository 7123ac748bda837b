/*
 * Handles photo-wall editing: uploading, loading and deleting, each through its own apiServer call
 * passed to addDisposable. Each success goes to its own PhotoWallView callback and each failure
 * message to showError, so one screen implementing PhotoWallView handles all three results.
 */
package com.velvivo.paomian.pages.main.addfriendplus.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.addfriendplus.bean.SendPhotoWallBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class PhotoWallPresenter extends BasePresenter<PhotoWallView> {

    public PhotoWallPresenter(PhotoWallView baseView) {
        super(baseView);
    }

    /**
     * 发送照片墙
     */
    public void sendPhotoWall(SendPhotoWallBean bean) {
        // Only this upload passes false to BaseObserver; loading and deleting pass true.
        addDisposable(apiServer.sendPhotoWall(bean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendPhotoWallSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Makes the same request as PhotoWallDetisPresenter.getMinePhotoWall and reports it through
     * this view's callback of the same name.
     */
    public void getMinePhotoWall(BaseBean baseBean) {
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

    public void deletePhotoWall(BaseBean baseBean) {
        addDisposable(apiServer.deletePicWall(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.deletePhotoWallSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
