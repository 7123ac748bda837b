/*
 * Result callbacks for PhotoWallPresenter: upload done, wall loaded as MinePhotoWallBean, deletion
 * done; errors go through BaseView's showError.
 */
package com.velvivo.paomian.pages.main.addfriendplus.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;

public interface PhotoWallView extends BaseView{
    void sendPhotoWallSuccess(BaseResponse response);
    void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> minePhotoWallBean);
    void deletePhotoWallSuccess(BaseResponse response);
}
