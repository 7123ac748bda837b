/*
 * Composes and publishes a post made of text, up to nine pictures, an optional voice clip of up to
 * 60 seconds, and @-mentioned friends. On start it asks the presenter for the friend list and sets
 * up the MP3 recorder, the OssService uploader, the picture grid and a 60-second countdown. Taps
 * on the start button, together with the shared RecordManager's state and result listeners, drive
 * the recording, and the result listener stores the file path in mp3Record. Saving runs a chain:
 * all pictures are uploaded, then the voice, and only then sendCircle signs the request bean and
 * hands it to the presenter, whose answer returns through sendFriendCircleSuccess. The string
 * flags isPlay and isRecord, plus which panels are visible, hold the UI state these paths share.
 */
package com.velvivo.paomian.pages.ground.sendcircle;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.google.gson.Gson;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.common.MyApp;
import com.velvivo.paomian.pages.ground.recommend.activity.FriendListActivity;
import com.velvivo.paomian.pages.ground.recommend.adapter.SendDynamicImageAdapter;
import com.velvivo.paomian.pages.ground.recommend.bean.SendCircleFriendBean;
import com.velvivo.paomian.pages.ground.recommend.presenter.SendFriendCirclePresenter;
import com.velvivo.paomian.pages.ground.recommend.presenter.SendFriendCircleView;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.pages.mine.friendlist.bean.GetFriendListBean;
import com.velvivo.paomian.service.OssService;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.FullyGridLayoutManager;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MVP view of the send-post screen: createPresenter supplies the presenter that receives
 * getFriendList and sendFriendCircle, and the two view callbacks below receive their answers.
 */
public class SendFriendcircleActivity extends BaseMvpActivity<SendFriendCirclePresenter> implements SendFriendCircleView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.bt_aite)
    Button btAite;
    @BindView(R.id.bt_image)
    Button btImage;
    @BindView(R.id.record)
    Button record;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.rg)
    LinearLayout rg;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_record_type)
    TextView tvRecordType;
    @BindView(R.id.rl_delete_record)
    RelativeLayout rlDeleteRecord;
    @BindView(R.id.bt_luyinbaocun)
    Button btLuyinbaocun;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.bt_luyin_start)
    Button btLuyinStart;
    @BindView(R.id.rl_record_ground)
    RelativeLayout rlRecordGround;
    @BindView(R.id.iv_record_anim)
    ImageView ivRecordAnim;
    @BindView(R.id.bt_bofang_zanting)
    Button btBoFangZanting;
    @BindView(R.id.tv_record_time_shape)
    TextView tvRecordTimeShape;
    @BindView(R.id.bt_luyinshanchu)
    Button btLuyinshanchu;
    @BindView(R.id.rl_play_ground)
    RelativeLayout rlPlayGround;
    @BindView(R.id.rl_record_shape_groud)
    RelativeLayout rlRecordShapeGroud;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    /**
     * Request code used when opening the system permission settings; onActivityResult has no case
     * for it, so returning from settings changes nothing on this screen.
     */
    private static final int REQUEST_CODE_SETTING = 1;
    /**
     * Becomes "1" only in the player's onStart callback, and returns to "0" on stop, on completion
     * or through the pause branch of the play/pause button.
     */
    private String isPlay = "0"; //播放状态默认为停止
    /**
     * "1" while recording. It is set by the start tap and by the RECORDING state, and cleared by
     * the stop tap, FINISH and onError; the countdown's onFinish and onDestroy read it to decide
     * whether the recorder still needs stopping.
     */
    private String isRecord = "0";
    /**
     * Background of ivRecordAnim, taken in initRecord; the save tap calls stop() on it without a
     * null check, so initRecord must have run first.
     */
    private AnimationDrawable ivAnim;
    /**
     * Pictures chosen in the gallery, passed back to PictureSelector as the preselection and
     * replaced by each new result; a non-empty list sends the save tap down the picture-upload
     * path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Absolute path of the last recorded file: null before any result and "" after a delete;
     * sendCircle and sendRecordToOss use TextUtils.isEmpty, so both mean no voice.
     */
    private String mp3Record;
    private SendDynamicImageAdapter adapter;
    private List<FriendListBean> friendList = new ArrayList<>();
    private Gson gson = new Gson();
    private static final int CODE_PERSON = 2;
    private StringBuffer atte;
    /**
     * One request bean reused for every send, so each field is set again in sendCircle before
     * signing.
     */
    private SendCircleFriendBean bean = new SendCircleFriendBean();
    /**
     * Compressed file paths of the current upload batch; its size is the number of success
     * callbacks sendPicToOss waits for.
     */
    private List<String> compressPicList = new ArrayList<>();
    private int successCount = 0;
    /**
     * Grouped friends with per-item check flags: filled first by successFriendList, then replaced
     * by the list FriendListActivity returns, so checks carry over between picker visits.
     */
    private ArrayList<FriendListBean> friendData = new ArrayList<>();
    private OssService ossService;
    /**
     * Comma-joined object keys of the uploaded pictures, such as "k0,k1" for two; stays null when
     * no picture upload has run.
     */
    private String picUrl;
    private AudioPlayManager audioPlayManager;
    /**
     * Voice length in whole seconds as text, computed in the countdown's onFinish and sent as
     * void_time.
     */
    private String time;
    /**
     * Object key of the uploaded voice, set in sendRecordToOss and sent as void_url.
     */
    private String filePath;
    /**
     * Value sent as is_void; every assignment in this class sets "2".
     */
    private String isVoid = "2";

    @Override
    protected void initView() {
        // 60-second countdown with 1-second ticks, matching the 60-second voice cap set in
        // initRecord. It must exist before initListener attaches its listener, and initRecord must
        // set ivAnim before any tap can reach it.
        mTimer = new CountDownTimerSupport(60 * 1000, 1000);
        tvTitle.setVisibility(View.GONE);
        // Sends the friend-list request first; until it answers, pickFriends works on the initial
        // empty friendData.
        initData();
        initRecord();
        initManager();
        initListener();
    }

    private void initManager() {
        // Three columns, matching the imageSpanCount(3) of the gallery.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter's add tile calls onAddPicClickListener, which asks for permissions before
        // the gallery opens.
        adapter = new SendDynamicImageAdapter(this, onAddPicClickListener);
        recycler.setAdapter(adapter);
    }

    private void initData() {
        GetFriendListBean bean = new GetFriendListBean();
        // Every field is set before sign, and sign is computed last over the JSON of the others;
        // Gson leaves the still-null sign out of that JSON.
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setPararm("1");
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSearch("");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getFriendList(bean);

    }

    @OnClick({R.id.iv_back, R.id.bt_aite, R.id.bt_image, R.id.bt_luyinshanchu, R.id.bt_luyinbaocun, R.id.bt_luyin_start, R.id.rl_delete_record, R.id.bt_bofang_zanting, R.id.rl_record_shape_groud, R.id.ll_back, R.id.tv_save, R.id.record, R.id.ll_luyin})
    public void onViewClicked(View view) {
        // Taps that CommonUtil.isFastClick reports are dropped before any branch runs.
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_record_shape_groud:
                // Plays through AudioPlayManager.getInstance(), a separate object from the
                // audioPlayManager field created in initRecord; its callbacks only start and stop
                // the wave animation.
                if (mp3Record != null) {
                    AudioPlayManager.getInstance().startPlay(this, Uri.parse(mp3Record), new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri uri) {
                            Logger.e("kaishiluyin", "开始播放");
                            ivAnim.start();
                        }

                        @Override
                        public void onStop(Uri uri) {
                            Logger.e("kaishiluyin", "暂停播放");
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            ivAnim.stop();
                        }
                    });
                }
                break;
            case R.id.bt_bofang_zanting:
                // "0" starts playback, and the button icon and isPlay change in onStart; any other
                // value takes the else branch and stops the field player.
                if (isPlay.equals("0")) {
                    btBoFangZanting.setBackgroundResource(R.mipmap.bofangkaishi);
                    if (mp3Record != null) {
                        audioPlayManager.startPlay(this, Uri.parse(mp3Record), new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {
                                Logger.e("kaishiluyin", "开始播放");
                                btBoFangZanting.setBackgroundResource(R.mipmap.bofangtingzhi);
                                isPlay = "1";
                            }

                            @Override
                            public void onStop(Uri uri) {
                                Logger.e("kaishiluyin", "暂停播放");
                                btBoFangZanting.setBackgroundResource(R.mipmap.bofangkaishi);
                                isPlay = "0";
                                ivAnim.stop();
                                mTimer.pause();
                            }

                            @Override
                            public void onComplete(Uri uri) {
                                btBoFangZanting.setBackgroundResource(R.mipmap.bofangkaishi);
                                isPlay = "0";
                                ivAnim.stop();
                            }
                        });
                    }
                } else {
                    btBoFangZanting.setBackgroundResource(R.mipmap.bofangtingzhi);
                    // Stops the playback this button started and marks the state as stopped.
                    audioPlayManager.stopPlay();
                    isPlay = "0";
                }
                break;
            case R.id.rl_delete_record:
                // Removes the saved clip: the clip chip is hidden and mp3Record becomes "", so
                // sendCircle sends no voice.
                rlRecordShapeGroud.setVisibility(View.GONE);
                tvRecordType.setText("点击录制");
                mp3Record = "";
                break;
            case R.id.bt_luyin_start:
                // First tap starts the recorder and the countdown; the second stops both and swaps
                // to the playback panel. The FINISH state shows the same panels, and the result
                // listener fills mp3Record.
                if (isRecord.equals("0")) {
                    RecordManager.getInstance().start();
                    isRecord = "1";
                    mTimer.start();
                } else {
                    RecordManager.getInstance().stop();
                    rlRecordGround.setVisibility(View.GONE);
                    rlPlayGround.setVisibility(View.VISIBLE);
                    isRecord = "0";
                    mTimer.stop();
                }
                break;
            case R.id.bt_luyinbaocun:
                // Keeps the recording: the countdown is reset, the recording sheet closes and the
                // clip chip appears with the length text set by onFinish.
                mTimer.reset();
                rlRecordShapeGroud.setVisibility(View.VISIBLE);
                llLuyin.setVisibility(View.GONE);
                tvRecordTime.setText("60");
                break;
            case R.id.bt_luyinshanchu:
                // Discards the recording and returns to the record panel with the label and timer
                // reset, so the next recording replaces it.
                rlRecordGround.setVisibility(View.VISIBLE);
                rlPlayGround.setVisibility(View.GONE);
                tvRecordType.setText("点击录制");
                mTimer.reset();
                tvRecordTime.setText("60s");
                mp3Record = "";
                break;
            case R.id.bt_aite:
                pickFriends();
                break;
            case R.id.bt_image:
                // Opens the gallery straight away, without the permission request that the grid's
                // add tile makes.
                initPic();
                isVoid = "2";
                break;
            case R.id.iv_back:
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                // Stops the wave animation before uploading begins.
                ivAnim.stop();
                // The dynamic is sent once the uploads have ended: the pictures, then the voice
                // (sendRecordToOss sends it at once when there is no voice).
                if (selectList != null && selectList.size() > 0) {
                    sendPicToOss();
                } else {
                    sendRecordToOss();
                }
                break;
            case R.id.record:
                // Asks for audio and storage permissions; the recording sheet opens only in the
                // onGranted action.
                requestPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Builds and signs the request from the current screen state and posts it; it runs only as the
     * end of the upload chain or directly when there is nothing to upload.
     */
    private void sendCircle() {
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setAddress(SharedPreferenceHelper.getCity());
        bean.setTitle(etText.getText().toString());
        bean.setLatitude(SharedPreferenceHelper.getLatitude());
        bean.setLongitude(SharedPreferenceHelper.getLongtitude());
        // picUrl comes from sendPicToOss; without a picture upload it is still null here.
        bean.setPicurl(picUrl);
        bean.setIp("");
        // atte is null until the friend picker has returned once.
        if (atte != null) {
            bean.setAtter(atte.toString());
        } else {
            bean.setAtter("");
        }
        // Voice fields are filled only when a clip exists; filePath comes from sendRecordToOss and
        // time from the countdown's onFinish.
        if (TextUtils.isEmpty(mp3Record)) {
            bean.setVoid_url("");
            bean.setVoid_time("");
        } else {
            bean.setVoid_url(filePath);
            bean.setVoid_time(time);
        }
        bean.setIs_void(isVoid);
        // Clearing sign first keeps the previous send's signature out of the JSON, because Gson
        // omits null fields; the signature then covers only the other fields.
        bean.setSign(null);
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.sendFriendCircle(bean);
    }

    private void initPic() {
        // Allows 1 to 9 images, three per row, with a camera tile; compression is on, and
        // sendPicToOss uploads each item's getCompressPath(). The current selectList is passed so
        // earlier picks stay checked, and the result arrives in onActivityResult as
        // CHOOSE_REQUEST.
        PictureSelector.create(SendFriendcircleActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .selectionMedia(selectList)// 传入已选图片
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)
                .cropCompressQuality(10)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Add-tile callback of the picture grid; it requests read and write storage and camera access,
     * then opens the gallery when granted.
     */
    private SendDynamicImageAdapter.onAddPicClickListener onAddPicClickListener = new SendDynamicImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            requestPermissionPic(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the mentions and pictures as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_PERSON:
                    // Rebuilds the mentions from the returned list: with uids 12 and 34 checked,
                    // atte becomes "@12@34", and with none checked it is "" and the grey icon is
                    // shown.
                    atte = new StringBuffer();
                    friendData = (ArrayList<FriendListBean>) data.getSerializableExtra("friendList");
                    for (int i = 0; i < friendData.size(); i++) {
                        for (int j = 0; j < friendData.get(i).getData().size(); j++) {
                            if (friendData.get(i).getData().get(j).isCheck()) {
                                atte.append("@" + friendData.get(i).getData().get(j).getUid());
                            }
                        }
                    }
                    if (TextUtils.isEmpty(atte.toString())) {
                        btAite.setBackgroundResource(R.mipmap.aitehui);
                    } else {
                        btAite.setBackgroundResource(R.mipmap.aiteselect);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // A new picture result replaces selectList and resets the record panel and
                    // countdown; mp3Record keeps its value.
                    compressPicList = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    rlRecordGround.setVisibility(View.VISIBLE);
                    rlPlayGround.setVisibility(View.GONE);
                    tvRecordType.setText("点击录制");
                    mTimer.reset();
                    isVoid = "2";
                    tvRecordTime.setText("60s");
                    break;

            }
        }
    }

    @Override
    protected SendFriendCirclePresenter createPresenter() {
        return new SendFriendCirclePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_friend_circle;
    }

    @Override
    public void sendFriendCircleSuccess(BaseResponse response) {
        // Only code 1000 counts as success and finishes; any other code closes the loading view
        // and shows the server message, so the user can change the post and save again.
        if (response.getCode() == 1000) {
            closeLoading();
            finish();
        } else {
            closeLoading();
            ToastUtils.showShortMsg(response.getMsg());
        }
    }

    @Override
    public void successFriendList(BaseResponse<ArrayList<FriendListBean>> baseResponse) {
        // Replaces friendData with the server's list, discarding any checks made before this
        // answer arrived.
        friendData = baseResponse.getData();
    }

    /**
     * Counts checked friends across all groups and passes that count with the whole list to the
     * picker; the edited list returns as the CODE_PERSON result.
     */
    private void pickFriends() {
        int count = 0;
        for (int i = 0; i < friendData.size(); i++) {
            for (int j = 0; j < friendData.get(i).getData().size(); j++) {
                if (friendData.get(i).getData().get(j).isCheck()) {
                    count++;
                }
            }
        }

        Intent intent = new Intent(this, FriendListActivity.class);
        intent.putExtra("friendList", friendData);
        intent.putExtra("count", count);
        startActivityForResult(intent, CODE_PERSON);
    }

    /**
     * Requests recording permissions; when granted it shows the record panel. A plain denial does
     * nothing, and only a permanent denial shows the settings dialog.
     */
    private void requestPermission(@NonNull String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        llLuyin.setVisibility(View.VISIBLE);
                        rlPlayGround.setVisibility(View.GONE);
                        rlRecordGround.setVisibility(View.VISIBLE);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(SendFriendcircleActivity.this, permissions)) {
                            showSettingDialog(SendFriendcircleActivity.this);
                        }
                    }
                })
                .start();
    }

    /**
     * Non-cancelable dialog for the recording permission; confirm opens the app settings, and
     * cancel only closes the dialog.
     */
    public void showSettingDialog(Context context) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("需要给与录音权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Opens the system settings page for this app under REQUEST_CODE_SETTING.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    private void sendRecordToOss() {
        // With no clip (null or ""), the post is sent at once without another loading view.
        if (TextUtils.isEmpty(mp3Record)) {
            sendCircle();
            return;
        }
        showLoading();
        // The key is built as record/uid-<uid>/<year-month>/ followed by a fixed prefix, a
        // millisecond timestamp, -uid=<uid> and .mp3, so two uploads by one user differ by their
        // time stamp.
        filePath = "record/uid-" + SharedPreferenceHelper.getUid() + "/" + new SimpleDateFormat("yyyy-MM").format(new Date()) + "/tanggupaomian" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + "-uid=" + SharedPreferenceHelper.getUid() + ".mp3";
        ossService.beginupload(this, filePath, mp3Record);
        // Success continues to sendCircle, which keeps the loading view until
        // sendFriendCircleSuccess closes it; failure closes the loading view and sends nothing.
        ossService.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            @Override
            public void onSuccessCallback() {
                sendCircle();
            }

            @Override
            public void onFailCallback() {
                closeLoading();
                ToastUtils.showShortMsg("语音上传上传失败");
            }
        });
    }

    /**
     * Uploads every selected picture and chains on to the voice upload once every picture has
     * reported success. Its callers pass at least one picture, which the final deleteCharAt needs.
     */
    private void sendPicToOss() {
        picUrl = "";
        showLoading();
        compressPicList.clear();
        successCount = 0;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selectList.size(); i++) {
            compressPicList.add(selectList.get(i).getCompressPath());
        }
        // 上传每张图片, picUrl 为逗号分隔的对象路径
        for (int i = 0; i < compressPicList.size(); i++) {
            // The index i is appended to the key, so pictures stamped in the same millisecond
            // still get distinct keys; three pictures produce keys ending in 0, 1 and 2.
            String filePath = "dynamic/uid-" + SharedPreferenceHelper.getUid() + "/" + new SimpleDateFormat("yyyy-MM").format(new Date()) + "/tanggupaomian" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + "-uid=" + SharedPreferenceHelper.getUid() + i;
            ossService.beginupload(this, filePath, compressPicList.get(i));
            buffer.append(filePath).append(",");
        }
        // Drops the trailing comma: "k0,k1,k2," becomes "k0,k1,k2".
        picUrl = buffer.deleteCharAt(buffer.length() - 1).toString();

        // One callback is registered after all uploads have started and counts their successes.
        ossService.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            @Override
            public void onSuccessCallback() {
                successCount++;

                // successCount counts callbacks for the current batch of compressPicList and is
                // reset to 0 once all have reported; then the voice goes up and the dynamic is sent.
                // A failure also resets it and sends nothing.
                if (successCount == compressPicList.size()) {
                    successCount = 0;
                    ToastUtils.showShortMsg("图片上传成功");
                    sendRecordToOss();
                }
            }

            @Override
            public void onFailCallback() {
                closeLoading();
                ToastUtils.showShortMsg("图片上传失败");
                successCount = 0;
            }
        });
    }

    private void initRecord() {
        // Player used by the play/pause button and by onPause, onResume and onDestroy.
        audioPlayManager = new AudioPlayManager();
        ossService = new OssService(MyApp.APP_CONTEXT
                , "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", getString(R.string.oss_endpoint), "paomian-app");
        // The upload client is initialised here, before any beginupload call from the save path.
        ossService.initOSSClient();
        // The cast requires the background of iv_record_anim to be an AnimationDrawable.
        ivAnim = (AnimationDrawable) ivRecordAnim.getBackground();
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
        // Recordings are MP3, which matches the .mp3 key used in sendRecordToOss.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
    }

    private CountDownTimerSupport mTimer;

    private void initListener() {
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            // Remaining milliseconds from the last tick, kept so onFinish can work out the elapsed
            // time.
            private long sencond;

            @Override
            public void onTick(long sencond) {
                this.sencond = sencond;
                tvRecordTime.setText(sencond / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Elapsed seconds are 60 minus the last remaining seconds: a last tick of 42000 ms
                // gives 42, and time becomes "18".
                time = 60 - sencond / 1000 + "";
                tvRecordTimeShape.setText(time + "s");
                // At 60 s the recording ends by itself (a stop tap has already ended it).
                if (isRecord.equals("1")) {
                    RecordManager.getInstance().stop();
                }
            }
        });

        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                // States are matched by enum name; any state other than RECORDING and FINISH is
                // ignored.
                switch (state.name()) {
                    case "RECORDING":
                        isRecord = "1";
                        tvRecordType.setText("录音中");
                        break;

                    // Reached whether the stop came from the button or from the countdown's
                    // onFinish, so both paths end on the playback panel.
                    case "FINISH":
                        tvRecordType.setText("录音完成");
                        isRecord = "0";
                        rlRecordGround.setVisibility(View.GONE);
                        rlPlayGround.setVisibility(View.VISIBLE);

                        break;
                }
            }

            @Override
            public void onError(String error) {
                // A failed recording returns to the record panel and leaves mp3Record unchanged.
                tvRecordType.setText("录音失败");
                isRecord = "0";
                rlRecordGround.setVisibility(View.VISIBLE);
                rlPlayGround.setVisibility(View.GONE);
            }

        });

        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // A null result keeps the previous mp3Record.
                if (result != null) {
                    mp3Record = result.getAbsoluteFile().getPath();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation, timer, recording and player so none outlive the screen, and takes
        // this screen's listeners off the shared recorder.
        if (ivAnim != null && ivAnim.isRunning()) {
            ivAnim.stop();
        }
        if (mTimer != null) {
            mTimer.pause();
        }
        if (isRecord.equals("1")) {
            RecordManager.getInstance().stop();
        }
        RecordManager.getInstance().setRecordStateListener(null);
        RecordManager.getInstance().setRecordResultListener(null);
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the foreground pauses the countdown and stops the field player; onResume resumes
        // the countdown.
        super.onPause();
        if (mTimer != null) {
            mTimer.pause();
        }
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning shows the picture grid, resumes the countdown and stops the field player
        // again, so playback never continues after a return.
        recycler.setVisibility(View.VISIBLE);
        if (mTimer != null) {
            mTimer.resume();
        }
        if (audioPlayManager != null) {
            audioPlayManager.stopPlay();
        }
    }

    private Map<String, String> cidNameMap = new HashMap<>();

    //获取存储读取以及相机权限
    private void requestPermissionPic(@NonNull String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initPic();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(SendFriendcircleActivity.this, permissions)) {
                            showSettingDialog(SendFriendcircleActivity.this, permissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Photo-permission variant of the settings dialog; confirm opens the app settings through
     * setPermissionPic.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("需要给予照片权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermissionPic();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Uses the same request code as setPermission; neither has a result case in onActivityResult.
     */
    private void setPermissionPic() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }
}
