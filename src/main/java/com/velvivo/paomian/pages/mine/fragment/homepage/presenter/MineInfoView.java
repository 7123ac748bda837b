/*
 * Single callback that MineInfoPresenter uses to hand back the fetched MineInfoBean.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;

public interface MineInfoView extends BaseView {
    void getMineInfoSuccess(BaseResponse<MineInfoBean> response);
}
