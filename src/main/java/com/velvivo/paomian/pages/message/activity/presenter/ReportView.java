/*
 * Success callbacks for ReportPresenter: the option list arrives as a BaseResponse typed with
 * ArrayList of ReportTagBean, and the submission result stays untyped.
 */
package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.base.BaseView;
import com.velvivo.paomian.pages.message.activity.bean.ReportTagBean;

import java.util.ArrayList;

public interface ReportView extends BaseView {
    /**
     * 获取举报选项
     * @param baseResponse
     */
    void getReportTag(BaseResponse<ArrayList<ReportTagBean>> baseResponse);

    /**
     * 提交举报
     * @param baseResponse
     */
    void sendReportSuccess(BaseResponse baseResponse);
}
