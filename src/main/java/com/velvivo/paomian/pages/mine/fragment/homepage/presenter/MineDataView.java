/*
 * Success callbacks for MineDataPresenter, one per request, each typed by the bean its response
 * carries; sendGiftSuccess gets an untyped response and, unlike in DynamicView, no position.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MineDataBean;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

public interface MineDataView extends BaseView {
    void getMineTagSuccess(BaseResponse<MineDataBean> response);

    void getMineInfoSuccess(BaseResponse<MineInfoBean> response);

    void getGiftListSuccess(BaseResponse<GiftBean> response);

    void sendGiftSuccess(BaseResponse response);
}
