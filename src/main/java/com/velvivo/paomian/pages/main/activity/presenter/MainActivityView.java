/*
 * Callbacks that MainActivityPresenter invokes on the main screen, one per request, each taking
 * the server's BaseResponse with its expected payload type; failures arrive through showError from
 * BaseView.
 */
package com.velvivo.paomian.pages.main.activity.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.bean.CircleNumBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public interface MainActivityView extends BaseView {
    void successSendAddress(BaseResponse baseResponse);

    void getMineInfoSuccess(BaseResponse<MineInfoBean> baseResponse);

    void getCircleNumSuccess(BaseResponse<CircleNumBean> baseResponse);

    void checkUpDataSuccess(BaseResponse<BaseBean> baseResponse);
}
