/*
 * Callbacks through which MemberServicePresenter hands each response to the screen, one per
 * request; failures arrive through the inherited showError instead.
 */
package com.velvivo.paomian.pages.mine.menberservice.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.MemberServiceBean;
import com.velvivo.paomian.pages.mine.menberservice.bean.WXPayInfoBean;

public interface MemberServiceView extends BaseView {

    void serviceListSuccess(BaseResponse<MemberServiceBean> baseResponse);

    void getWXInfo(BaseResponse<WXPayInfoBean> bean);

    void getMineInfoSuccess(BaseResponse<MineInfoBean> mineInfoBeanBaseResponse);
}
