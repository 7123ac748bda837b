/*
 * Callbacks from MinePhotoWallPresenter: the wall data on success, or a bare signal on either kind
 * of failure, with onError's message sent separately through showError.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;

public interface MinePhotoWallView extends BaseView {
    void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> response);

    void getMinePhotoError();
}
