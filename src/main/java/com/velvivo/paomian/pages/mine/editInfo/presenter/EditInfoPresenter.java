/*
 * Runs the profile-editing requests and the city picker for a screen implementing EditInfoView.
 * Each request goes through apiServer, is registered with addDisposable, and its reply is handed
 * to the matching view callback, with failures sent to showError. The picker reads the bundled
 * province list once into a static cache, shows a province dialog and then a city dialog; saving
 * the chosen city reuses editSingleInfo, so its reply arrives at editSingleInfoSuccess like any
 * other field.
 */
package com.velvivo.paomian.pages.mine.editInfo.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseObserver;
import com.velvivo.paomian.base.BasePresenter;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EditSingleInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.JsonBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 修改资料: 个人信息、标签、情感状况, 单项保存, 城市选择
 */
public class EditInfoPresenter extends BasePresenter<EditInfoView> {

    /**
     * Shared by all presenter instances and filled on first use, so the raw file is parsed once
     * per process.
     */
    private static List<JsonBean> provinces;

    /**
     * Used to serialize the city request for its sign.
     */
    private Gson gson = new Gson();

    public EditInfoPresenter(EditInfoView baseView) {
        super(baseView);
    }

    /**
     * The three read requests share one pattern: reply to its callback, error text to showError.
     */
    public void getMineInfo(BaseBean bean) {
        addDisposable(apiServer.getMineInfo(bean), new BaseObserver(baseView, false) {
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

    public void getTag(GetTagBean bean) {
        addDisposable(apiServer.getTag(bean), new BaseObserver(baseView, false) {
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

    public void getEmotionTags(BaseBean bean) {
        addDisposable(apiServer.getEmotionTags(bean), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getEmotionTagsSuccess(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Saves one field. The view checks the code (1000 = saved); other replies show their message.
     */
    public void editSingleInfo(EditSingleInfoBean bean) {
        // Unlike the reads, this also overrides onErrorMsg, sending the reply's own message to
        // showError.
        addDisposable(apiServer.editSingleInfo(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.editSingleInfoSuccess(response);
            }

            @Override
            public void onErrorMsg(BaseResponse response) {
                baseView.showError(response.getMsg());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 城市选择: 先选省, 再选市; 选中的城市交给页面并保存为 "city"
     */
    public void showPickerView(final Activity activity) {
        final List<JsonBean> list = getProvinces(activity);
        // Dialog items are plain names in list order, so the tapped index which maps straight back
        // to its JsonBean.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The city dialog opens only after a province is tapped; dismissing the
                        // first dialog ends the flow with no request.
                        showCityPicker(activity, list.get(which));
                    }
                })
                .show();
    }

    private void showCityPicker(Activity activity, JsonBean province) {
        // A province whose city list is empty yields a dialog with no items.
        final List<JsonBean.CityBean> cities = province.getCity();
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(province.getName())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String city = cities.get(which).getName();
                        // baseView is checked for null before it is told; the save below is sent
                        // either way.
                        if (baseView != null) {
                            baseView.addressSelectedSuccess(city);
                        }
                        EditSingleInfoBean bean = new EditSingleInfoBean();
                        bean.setUid(SharedPreferenceHelper.getUid());
                        bean.setTimestamp(System.currentTimeMillis() + "");
                        bean.setField("city");
                        bean.setValue(city);
                        // Sign is computed while still null, so Gson omits it and the hash covers
                        // uid, timestamp, field and value only.
                        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
                        editSingleInfo(bean);
                    }
                })
                .show();
    }

    /**
     * Provinces with their cities, read once from res/raw/mine_city.json.
     */
    private static synchronized List<JsonBean> getProvinces(Activity activity) {
        // The check and fill run under the class lock, so two first calls cannot both parse the
        // file.
        if (provinces == null) {
            InputStreamReader reader = new InputStreamReader(
                    activity.getResources().openRawResource(R.raw.mine_city), StandardCharsets.UTF_8);
            // The TypeToken gives Gson the full List<JsonBean> type so cities are parsed as
            // CityBean objects, not maps.
            provinces = new Gson().fromJson(reader, new TypeToken<List<JsonBean>>() {
            }.getType());
        }
        return provinces;
    }
}
