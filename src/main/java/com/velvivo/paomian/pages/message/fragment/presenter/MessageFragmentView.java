/*
 * Defines the callbacks the message-fragment presenter calls on its view, each success method
 * receiving the response typed to its own payload; failures arrive through showError, which comes
 * from BaseView.
 */
package com.velvivo.paomian.pages.message.fragment.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.bean.CircleNumBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;

public interface MessageFragmentView extends BaseView {


    void getCircleNumSuccess(BaseResponse<CircleNumBean> baseResponse);

    void getMineInfoSuccess(BaseResponse<MineInfoBean> baseResponse);
}
