/*
 * Sends the three requests the tag screen needs (tag catalogue, save and user profile) and hands
 * each result back through EditTagActivityView. Every call registers its subscription with
 * addDisposable. Each uses a BaseObserver that forwards the response to the matching view callback
 * on success and passes the message to showError on failure.
 */
package com.velvivo.paomian.pages.mine.editInfo.settag.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.login.settag.bean.SendTagBean;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;

public class EditTagPresenter extends BasePresenter<EditTagActivityView> {
    public EditTagPresenter(EditTagActivityView view) {
        super(view);
    }

    public void getTag(GetTagBean bean) {
        addDisposable(apiServer.getTag(bean), new BaseObserver<BaseResponse<TagBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getTagSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);

            }


        });

    }

    /**
     * The bean must already carry uid, timestamp and sign. This method sends it exactly as given.
     */
    public void sendTag(SendTagBean bean) {
        addDisposable(apiServer.sendTag(bean), new BaseObserver<BaseResponse>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.sendTagSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);

            }


        });

    }

    public void getMineInfo(BaseBean bean) {
        addDisposable(apiServer.getMineInfo(bean), new BaseObserver<BaseResponse<MineInfoBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getMineInfoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);

            }


        });

    }
}
