/*
 * Callbacks through which CashInfoPresenter delivers its results. Info and record both arrive
 * typed as CashInfoBean, while the cash-out result comes as a plain BaseResponse.
 */
package com.velvivo.paomian.pages.mine.giftscenter.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.mine.giftscenter.bean.CashInfoBean;

public interface CashInfoView  extends BaseView{
    void getCashInfoSuccess(BaseResponse<CashInfoBean> model);

    void getCashRecordSuccess(BaseResponse<CashInfoBean> model);
    void getCash(BaseResponse model);
}
