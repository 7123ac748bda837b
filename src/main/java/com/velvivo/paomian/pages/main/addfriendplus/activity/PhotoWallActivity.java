/*
 * Shows the signed-in user's own photo wall in a grid and lets them add or delete pictures through
 * a presenter. initView wires up the grid and requests the wall, and each presenter callback that
 * succeeds leads back to loadPhotoWall, which refills the list the adapter shares. "上传" opens a
 * multi-select picker whose result goes to upload; that method sends each picture to object
 * storage and only sends the comma-joined keys to the server once every picture has succeeded.
 * Each request bean carries the uid and a timestamp and is signed with md5Md5 over its JSON before
 * the sign itself is set.
 */
package com.velvivo.paomian.pages.main.addfriendplus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.common.MyApp;
import com.velvivo.paomian.pages.main.addfriendplus.adapter.PhotoWallEditAdapter;
import com.velvivo.paomian.pages.main.addfriendplus.bean.SendPhotoWallBean;
import com.velvivo.paomian.pages.main.addfriendplus.presenter.PhotoWallPresenter;
import com.velvivo.paomian.pages.main.addfriendplus.presenter.PhotoWallView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.service.OssService;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的照片墙: "上传" picks pictures, puts them in object storage and adds their keys to the wall;
 * tapping a picture asks whether to delete it.
 */
public class PhotoWallActivity extends BaseMvpActivity<PhotoWallPresenter> implements PhotoWallView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll and never reassigned.
     */
    private List<MinePhotoWallBean.PhotoWallBean> list = new ArrayList<>();
    private PhotoWallEditAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Uploads of the current batch that reported success, and whether one failed.
     */
    private int uploaded;
    /**
     * Reset at the start of each upload; once it is true, success callbacks that arrive late for
     * the same batch no longer lead to sendPhotoWall.
     */
    private boolean uploadFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    protected PhotoWallPresenter createPresenter() {
        return new PhotoWallPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的照片墙");
        tvSave.setText("上传");
        adapter = new PhotoWallEditAdapter(list, this);
        gvPhoto.setAdapter(adapter);
        gvPhoto.setEmptyView(tvEmpty);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter draws from, so it picks out the
                // tapped picture's imgurl.
                showDeleteDialog(list.get(position).getImgurl());
            }
        });
        // Requested only after the adapter is attached, so that the response can notify it.
        loadPhotoWall();
    }

    private void loadPhotoWall() {
        BaseBean bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        // The sign is set last, so the hashed JSON holds the uid and timestamp but not the sign
        // itself; the fresh timestamp makes each request's JSON different.
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMinePhotoWall(bean);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Allows up to 9 images; the picker's result comes back through onActivityResult
                // under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without RESULT_OK or with null data, and is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (!medias.isEmpty()) {
                upload(medias);
            }
        }
    }

    /**
     * Puts every picture under its own key; when all have arrived the keys (comma-joined) are
     * added to the wall. One failure stops the batch.
     */
    private void upload(List<LocalMedia> medias) {
        OssService ossService = new OssService(MyApp.APP_CONTEXT, "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET", getString(R.string.oss_endpoint), "paomian-app");
        // initOSSClient has to run before any beginupload call on this service.
        ossService.initOSSClient();
        final int total = medias.size();
        uploaded = 0;
        uploadFailed = false;
        // One millisecond timestamp is taken per batch and shared by all of its keys.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < total; i++) {
            // The index keeps the keys of one batch apart.
            String key = "photowall/uid-" + SharedPreferenceHelper.getUid() + "/tanggupaomian" + time + i;
            // The separator is skipped for the first key, so three pictures give "K0,K1,K2", where
            // Kn is the prefix plus the shared time plus n; with at most 9 picks, n is a single
            // digit from 0 to 8.
            keys.append(i == 0 ? "" : ",").append(key);
            ossService.beginupload(this, key, medias.get(i).getCompressPath());
        }
        final String picurl = keys.toString();
        showLoading();
        // uploaded and uploadFailed are fields so that this anonymous class can update them across
        // the whole batch.
        ossService.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            @Override
            public void onSuccessCallback() {
                // With total 3, the third success makes uploaded 3 and sends picurl; if a failure
                // came first, the loading indicator is already closed and nothing is sent.
                if (++uploaded == total && !uploadFailed) {
                    closeLoading();
                    sendPhotoWall(picurl);
                }
            }

            @Override
            public void onFailCallback() {
                // Only the first failure closes the loading indicator and shows the toast; later
                // failures in the same batch do nothing.
                if (!uploadFailed) {
                    uploadFailed = true;
                    closeLoading();
                    ToastUtils.showShortMsg("上传失败");
                }
            }
        });
    }

    /**
     * Adds the comma-joined storage keys to the wall; the server's answer arrives in
     * sendPhotoWallSuccess.
     */
    private void sendPhotoWall(String picurl) {
        SendPhotoWallBean bean = new SendPhotoWallBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setPicurl(picurl);
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sendPhotoWall(bean);
    }

    /**
     * Only "删除" sends the delete request; "取消" has a null listener and just closes the dialog.
     */
    private void showDeleteDialog(final String imgurl) {
        new AlertDialog.Builder(this)
                .setMessage("删除这张照片?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseBean bean = new BaseBean();
                        bean.setUid(SharedPreferenceHelper.getUid());
                        bean.setTimestamp(System.currentTimeMillis() + "");
                        bean.setPicurl(imgurl);
                        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
                        presenter.deletePhotoWall(bean);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void sendPhotoWallSuccess(BaseResponse response) {
        // 1000 is the success code here; the wall is reloaded whatever code comes back.
        ToastUtils.showShortMsg(response.getCode() == 1000 ? "上传成功" : response.getMsg());
        loadPhotoWall();
    }

    @Override
    public void getMinePhotoSuccess(BaseResponse<MinePhotoWallBean> minePhotoWallBean) {
        // On any other code the current list and grid stay as they were.
        if (minePhotoWallBean.getCode() != 1000) {
            ToastUtils.showShortMsg(minePhotoWallBean.getMsg());
            return;
        }
        list.clear();
        // A missing photo_wall leaves the list empty, so the grid shows tvEmpty instead.
        if (minePhotoWallBean.getData().getPhoto_wall() != null) {
            list.addAll(minePhotoWallBean.getData().getPhoto_wall());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deletePhotoWallSuccess(BaseResponse response) {
        // On success the wall is reloaded from the server instead of the item being removed
        // locally.
        if (response.getCode() != 1000) {
            ToastUtils.showShortMsg(response.getMsg());
            return;
        }
        loadPhotoWall();
    }
}
