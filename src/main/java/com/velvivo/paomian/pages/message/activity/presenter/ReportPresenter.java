/*
 * Loads the list of report options and submits a report through apiServer. Each success goes to
 * the matching ReportView callback, and each failure's message goes to showError.
 */
package com.velvivo.paomian.pages.message.activity.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class ReportPresenter extends BasePresenter<ReportView> {
    public ReportPresenter(ReportView baseView) {
        super(baseView);
    }
    /**
     * 获取举报选项
     */
    public void getReportTag(BaseBean baseBean){
        addDisposable(apiServer.getReportTag(baseBean),new BaseObserver<BaseResponse>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getReportTag(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    /**
     * 提交举报
     */
    public void sendReport(BaseBean baseBean){
        // Unlike getReportTag, this observer is built with false as its second argument, so the
        // two requests differ in whatever BaseObserver does with that flag.
        addDisposable(apiServer.sendReport(baseBean),new BaseObserver<BaseResponse>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.sendReportSuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
