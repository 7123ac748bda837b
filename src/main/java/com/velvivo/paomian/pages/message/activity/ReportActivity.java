/*
 * Builds and sends a report about a user, whose id and report option come in as the "tuid" and
 * "option" intent extras. Report tags load from the server into a flow layout, and the selected
 * tag names are joined with commas. The user also picks images with PictureSelector and writes a
 * text. Sending needs at least one image, one tag and some text. Each image is then uploaded
 * through a new OssService. The object keys are joined into picUrl, and once the success count
 * matches the image count, sendReport posts the signed report through ReportPresenter.
 */
package com.velvivo.paomian.pages.message.activity;

import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.velvivo.paomian.pages.message.activity.adapter.ReportImageNineAdapter;
import com.velvivo.paomian.pages.message.activity.bean.ReportTagBean;
import com.velvivo.paomian.pages.message.activity.presenter.ReportPresenter;
import com.velvivo.paomian.pages.message.activity.presenter.ReportView;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.service.OssService;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.FullyGridLayoutManager;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements ReportView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout flowlayoutTag;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Last picker result. It is handed back to the picker through selectionMedia, so earlier
     * choices show as already selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file paths, kept in the same order as selectList. The image index i in
     * sendPicToOss counts through this list.
     */
    private List<String> compressPicList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Tags from the server. The flow layout's selected positions index into this list, so it must
     * be the same list that was given to the TagAdapter.
     */
    private ArrayList<ReportTagBean> data = new ArrayList<>();
    /**
     * Comma-joined names of the selected tags, or "" when none are selected, which blocks sending.
     */
    private String reportType;
    private String option;
    private String tuid;
    private BaseBean sendReportBean;
    private ReportImageNineAdapter adapter;
    private OssService ossService;
    private String picUrl;
    private boolean isUpLoad;

    @Override
    protected void initView() {
        tvTitle.setText("举报");
        tvSave.setText("发送");
        tvSave.setTextColor(getResources().getColor(R.color.black));
        tvSave.setVisibility(View.VISIBLE);

        // Both extras are read before anything is sent and go unchanged into sendReport.
        option = getIntent().getStringExtra("option");
        tuid = getIntent().getStringExtra("tuid");

        initData();

        // initManager creates the adapter that onActivityResult later fills, so it has to run
        // before the picker can return.
        initManager();
    }

    private void initData() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        // The sign covers only uid and timestamp, because it is computed after they are set and
        // before anything else.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));

        presenter.getReportTag(baseBean);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // All three checks must pass before any upload starts. Otherwise one toast lists
                // every required input.
                if (compressPicList != null && compressPicList.size() > 0 && !TextUtils.isEmpty(reportType) &&
                        !TextUtils.isEmpty(etMsg.getText().toString())) {
                    sendPicToOss();

                } else {
                    ToastUtils.showShortMsg("举报类型,文字，图片不能为空");
                }
                break;
        }
    }

    private void sendReport() {
        // Built only after every upload has succeeded, so picUrl already holds the joined object
        // keys.
        sendReportBean = new BaseBean();
        sendReportBean.setUid(SharedPreferenceHelper.getUid());
        sendReportBean.setTuid(tuid);
        sendReportBean.setTimestamp(System.currentTimeMillis() + "");
        sendReportBean.setPicurl(picUrl);
        sendReportBean.setOption(option);
        sendReportBean.setMsg(etMsg.getText().toString());
        sendReportBean.setType(reportType);
        // Signed last, so the hash covers every field set above it.
        sendReportBean.setSign(CommonUtil.md5Md5(gson.toJson(sendReportBean)));

        presenter.sendReport(sendReportBean);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void getReportTag(BaseResponse<ArrayList<ReportTagBean>> response) {
        // data is replaced even when the response is empty, but the adapter is only set when there
        // are tags, so an empty reply leaves the flow layout without an adapter.
        data = response.getData();
        if (response.getData() != null && response.getData().size() > 0) {

            // Each tag is shown as an item_report TextView holding its name. The positions used
            // here are the ones the select listener reads back.
            flowlayoutTag.setAdapter(new TagAdapter<ReportTagBean>(data) {

                @Override
                public View getView(FlowLayout parent, int position, ReportTagBean tag) {
                    TextView tv = (TextView) LayoutInflater.from(ReportActivity.this).inflate(R.layout.item_report,
                            flowlayoutTag, false);
                    tv.setText(tag.getName());
                    return tv;
                }
            });

        }
    }

    @Override
    public void sendReportSuccess(BaseResponse response) {
        // The toast is shown after finish(); it is application-level, so it still appears as the
        // screen closes.
        finish();
        ToastUtils.showShortMsg("举报成功");
    }

    /**
     * Opens the gallery for 1 to 6 images, with the camera and preview enabled and compression
     * turned on. The previous selection is passed in, so the result replaces it as a whole.
     */
    private void initPic() {
        // 进入相册
        PictureSelector.create(ReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(5)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectList)
                .cropCompressQuality(10)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handed to the image adapter, so tapping its add cell opens the picker.
     */
    private ReportImageNineAdapter.onAddPicClickListener onAddPicClickListener = new ReportImageNineAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initPic();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and the earlier lists stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Rebuilt from scratch so the paths always match the new selection. Compressed
                    // paths are read because initPic turns compression on.
                    compressPicList = new ArrayList<>();
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList
                    ) {
                        compressPicList.add(localMedia.getCompressPath());
                    }

                    // Shows the chosen images. Each tap on the add cell reopens the picker with
                    // this same list.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * 初始化图片布局管理器
     */
    private void initManager() {

        // A five-column vertical grid, the same column count as imageSpanCount in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReportActivity.this, 5,
                OrientationHelper.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        adapter = new ReportImageNineAdapter(ReportActivity.this, onAddPicClickListener);

        recyclerView.setAdapter(adapter);

        initListener();
    }

    private void initListener() {
        // Rebuilds reportType from the full selection each time it changes. For example, selected
        // positions {0, 2} with names "A" and "C" give "A,C".
        flowlayoutTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                reportType = "";
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    reportType += data.get(iterator.next()).getName() + ",";

                    // On the last element the trailing comma is removed. An empty set never enters
                    // the loop, so reportType stays "".
                    if (!iterator.hasNext()) {
                        StringBuffer sb = new StringBuffer(reportType);
                        sb.deleteCharAt(sb.length() - 1);
                        reportType = sb.toString();
                    }
                }
                Logger.e("s", reportType);
            }
        });
    }

    private void sendPicToOss() {
        isUpLoad = false;
        showLoading();
        // A new service is created and set up for every send. initOSSClient has to run before the
        // first beginupload.
        ossService = new OssService(MyApp.APP_CONTEXT, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET",
                getString(R.string.oss_endpoint), "paomian-app");
        ossService.initOSSClient();

        StringBuffer objectKey = new StringBuffer();
        for (int i = 0; i < compressPicList.size(); i++) {

            // Key format:
            // report/uid-<uid>/<yyyy-MM>/tanggupaomian<yyyyMMddHHmmssSSS>-uid=<uid><i>. The index
            // follows the uid with no separator, so uid 42 and image 1 end in "-uid=421", and the
            // index still tells images apart within the same millisecond.
            String msg = "report/uid-" + SharedPreferenceHelper.getUid() + "/"
                    + new SimpleDateFormat("yyyy-MM").format(new Date())
                    + "/tanggupaomian" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
                    + "-uid=" + SharedPreferenceHelper.getUid() + i;
            // Uploads image i under its key. The keys are collected in the same order as the
            // images.
            ossService.beginupload(ReportActivity.this, msg.trim(), compressPicList.get(i));
            objectKey.append(msg);
            objectKey.append(",");
        }

        // Removing the final comma is safe because the click check ensures at least one image. For
        // example, keys k0 and k1 give "k0,k1".
        picUrl = objectKey.deleteCharAt(objectKey.length() - 1).toString();

        // Registered after all uploads have started; results come back through this callback only.
        ossService.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            // Each send has its own service and callback, so an earlier send's late uploads never
            // count toward this one.
            private int successCount = 0;

            @Override
            public void onSuccessCallback() {
                // Counts success callbacks for this send. The report goes out only when the count
                // reaches the image count.
                successCount++;
                if (successCount == compressPicList.size()) {
                    Logger.e("回调", "success" + successCount + "changdu" + compressPicList.size());
                    isUpLoad = true;

                    sendReport();
                    // Resetting the count after sending stops later success callbacks from
                    // reaching the image count again and sending a second report.
                    successCount = 0;
                }
                closeLoading();
            }

            @Override
            public void onFailCallback() {
                // 取消等待对话框
                closeLoading();
                isUpLoad = false;
                Logger.e("回调", "error");
                // Any failure resets the count to zero, so the uploads that already succeeded in
                // this send can no longer add up to the image count.
                successCount = 0;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }
}
