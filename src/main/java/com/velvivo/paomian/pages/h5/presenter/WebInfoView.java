package com.velvivo.paomian.pages.h5.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.txt.InfoBean;

/**
 * Named so as not to clash with android.webkit.WebView.
 */
public interface WebInfoView extends BaseView {
    //获取文章(联系我们 / 解封规则)
    void getInfoSuccess(BaseResponse<InfoBean> baseResponse);
}
