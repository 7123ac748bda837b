/*
 * Callback through which PhotoWallDetisPresenter hands a loaded photo wall to its screen.
 */
package com.velvivo.paomian.pages.main.addfriendplus.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;

public interface PhotoDetiView  extends BaseView {
    void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> minePhotoWallBean);
}
