/*
 * Sends the filled-in profile data to the server and reports the result to its view. fillInfo
 * hands the API request and an observer to addDisposable. The observer forwards a successful
 * response to successFill and an error message to showError.
 */
package com.velvivo.paomian.pages.login.fillinfomation.presenter;

import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.fillinfomation.bean.FillImformationBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class FillImformationActivityPresenter extends BasePresenter<FilllnformationActivityView> {



    public FillImformationActivityPresenter(FilllnformationActivityView baseView) {
        super(baseView);
    }

    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private String tx;

    private static boolean isLoaded = false;
    private Thread thread;

    /**
     * No checks are made on bean here; whatever it holds goes to fillImfo as given, and the view
     * decides what to do with the response.
     */
    public void fillInfo(FillImformationBean bean) {
        addDisposable(apiServer.fillImfo(bean), new BaseObserver(baseView,true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successFill(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
