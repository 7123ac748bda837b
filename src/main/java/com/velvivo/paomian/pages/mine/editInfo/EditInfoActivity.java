/*
 * Loads the signed-in user's profile and lets the user change it one field at a time. Age, height,
 * weight and emotional status are picked from wheel dialogs, the avatar is picked, cropped and
 * uploaded, and nickname and tags are edited in separate screens. Each request sent through the
 * presenter is a bean carrying uid, timestamp and a sign, where the sign is md5Md5 of the bean's
 * own JSON taken before the sign is set. After any single-field edit succeeds, initData runs
 * again, as it does on every onResume, so the screen always shows the server's copy. The fields
 * value and emotion hold the current wheel choice, and the dialogs' confirm buttons read them.
 */
package com.velvivo.paomian.pages.mine.editInfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.common.MyApp;
import com.velvivo.paomian.pages.login.settag.bean.GetTagBean;
import com.velvivo.paomian.pages.login.settag.bean.TagBean;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EditSingleInfoBean;
import com.velvivo.paomian.pages.mine.editInfo.bean.EmotionTagsBean;
import com.velvivo.paomian.pages.mine.editInfo.presenter.EditInfoPresenter;
import com.velvivo.paomian.pages.mine.editInfo.presenter.EditInfoView;
import com.velvivo.paomian.pages.mine.editInfo.settag.activity.EditTagActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.service.OssService;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.view.MyDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditInfoActivity extends BaseMvpActivity<EditInfoPresenter> implements EditInfoView {
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQUEST_CODE_SETTING = 2;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.rl_nick_name)
    RelativeLayout rlNickName;
    private Gson gson = new Gson();

    /**
     * Cached from the last profile load and handed to the nickname screen as its starting text.
     */
    private String nickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_tall)
    TextView tvTall;
    @BindView(R.id.rl_tall)
    RelativeLayout rlTall;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_love_type)
    TextView tvLoveType;
    @BindView(R.id.rl_love_type)
    RelativeLayout rlLoveType;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private BaseBean bean;
    private GetTagBean getTagBean;
    /**
     * Filled by getTagSuccess in step with emotionId, so index i of both lists describes the same
     * tag.
     */
    private List<String> emotionName;
    private List<String> emotionId;
    private EditSingleInfoBean singleInfoBean;
    private List<String> ageList;
    private List<String> heightList;
    private List<String> heavyList;
    private Dialog dialogAge;
    /**
     * Current row of the age, height or weight wheel, with its unit suffix still attached, for
     * example "170cm".
     */
    private String value;
    private String s;
    /**
     * Emotion tags from the server. Their names are copied in the same order into emtionTypeList,
     * which feeds the emotion wheel.
     */
    private ArrayList<EmotionTagsBean> emotionTagsList;
    private List<String> emtionTypeList;
    /**
     * Current row of the emotion wheel. It holds the tag's name, and that name is what gets sent.
     */
    private String emotion;
    private int successCount;
    @BindView(R.id.ll_iv)
    LinearLayout llIv;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path of the cropped image, set in onActivityResult and read by initOSS.
     */
    private String compressIvHeadPic;//压缩后照片
    /**
     * Storage key of the uploaded avatar, which is also the value saved as avatarurl.
     */
    private String picName;
    private Dialog dialogemotion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initView() {
        // Only the local lists, listeners and emotion tags are set up here. Profile and tags load
        // in onResume so that they refresh when returning from other screens.
        tvTitle.setText("修改资料");
        initList();
        initListener();
        initgetEmotionTags();
    }

    private void initgetEmotionTags() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUid(SharedPreferenceHelper.getUid());
        baseBean.setTimestamp(System.currentTimeMillis() + "");
        // The digest is taken while sign is still null, so Gson leaves that field out and the sign
        // covers only uid and timestamp. Setting sign earlier would change the digest.
        baseBean.setSign(CommonUtil.md5Md5(gson.toJson(baseBean)));
        presenter.getEmotionTags(baseBean);
    }

    private void initList() {
        ageList = new ArrayList<>();
        // Ages 18 to 70 inclusive make 53 rows. Index 0 is "18" and index 1 is "19".
        for (int i = 18; i <= 70; i++) {
            ageList.add("" + i);
        }

        heightList = new ArrayList<>();
        // Heights 140 to 299 make 160 rows, "140cm" through "299cm". Every row ends in the
        // two-character unit that the confirm button strips off.
        for (int i = 140; i <= 299; i++) {
            heightList.add(i + "cm");
        }
        heavyList = new ArrayList<>();
        // Weights 30 to 149 make 120 rows, each ending in "kg".
        for (int i = 30; i <= 149; i++) {
            heavyList.add(i + "kg");
        }
    }

    private void initListener() {
        llIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after all three permissions are granted, through onGranted
                // and then initPic.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so edits made in the nickname or tag screens
        // show up once those screens close.
        initData();
    }

    /**
     * Sends two independent requests, profile and tags, each with its own timestamp and sign.
     */
    private void initData() {
        bean = new BaseBean();
        bean.setUid(SharedPreferenceHelper.getUid());
        bean.setTimestamp(System.currentTimeMillis() + "");
        bean.setSign(CommonUtil.md5Md5(gson.toJson(bean)));
        presenter.getMineInfo(bean);
        getTagBean = new GetTagBean();
        getTagBean.setTimestamp(System.currentTimeMillis() + "");
        getTagBean.setUid(SharedPreferenceHelper.getUid());
        getTagBean.setSign(CommonUtil.md5Md5(gson.toJson(getTagBean)));
        presenter.getTag(getTagBean);
    }

    @Override
    protected EditInfoPresenter createPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    public void getMineInfoSuccess(BaseResponse<MineInfoBean> baseResponse) {
        nickname = baseResponse.getData().getNickname();
        tvNickName.setText(baseResponse.getData().getNickname());
        // Any sex value whose last character is "m" shows as male, and every other value shows as
        // female.
        if (baseResponse.getData().getSex().endsWith("m")) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // Units are appended only for display. The dialogs send bare numbers back.
        tvAge.setText(baseResponse.getData().getAge() + "岁");
        tvAddress.setText(baseResponse.getData().getCity());
        tvTall.setText(baseResponse.getData().getHeight() + "cm");
        tvWeight.setText(baseResponse.getData().getWeight() + "kg");
        tvLoveType.setText(baseResponse.getData().getEmotion_tag());
        Glide.with(this).load(baseResponse.getData().getAvatarurl()).into(civHead);
    }


    @Override
    public void editSingleInfoSuccess(BaseResponse baseResponse) {
        // Fetches profile and tags again so the edited field redisplays from the server's data.
        initData();
    }

    @Override
    public void getTagSuccess(BaseResponse<TagBean> baseResponse) {
        emotionName = new ArrayList<>();
        emotionId = new ArrayList<>();
        // Splits the tags into two parallel lists of names and ids, keeping their order.
        List<TagBean.EmotionBean> emotion = baseResponse.getData().getEmotion();
        for (int i = 0; i < emotion.size(); i++) {
            emotionName.add(emotion.get(i).getName());
            emotionId.add(emotion.get(i).getId());
        }
    }

    @Override
    public void addressSelectedSuccess(String address) {

    }

    @Override
    public void getEmotionTagsSuccess(BaseResponse<ArrayList<EmotionTagsBean>> baseResponse) {
        emotionTagsList = baseResponse.getData();
        // On a null or empty list, emtionTypeList stays unset, and the love-type row then does
        // nothing because of the guard in onViewClicked.
        if (emotionTagsList != null && emotionTagsList.size() > 0) {
            emtionTypeList = new ArrayList<>();
            for (int i = 0; i < emotionTagsList.size(); i++) {
                emtionTypeList.add(emotionTagsList.get(i).getName());
            }
        }
    }

    /**
     * Builds a one-field update. The field names used here are age, height, weight, emotion_tag
     * and avatarurl, each paired with a plain string value. The sign follows the same rule as the
     * other beans, and the signed JSON is logged before sending.
     */
    private void editInfo(String key, String value) {
        singleInfoBean = new EditSingleInfoBean();
        singleInfoBean.setUid(SharedPreferenceHelper.getUid());
        singleInfoBean.setTimestamp(System.currentTimeMillis() + "");
        singleInfoBean.setField(key);
        singleInfoBean.setValue(value);
        singleInfoBean.setSign(CommonUtil.md5Md5(gson.toJson(singleInfoBean)));
        Logger.i("sign", gson.toJson(singleInfoBean));
        presenter.editSingleInfo(singleInfoBean);
    }

    /**
     * The type argument picks the field: 1 is age, 2 is height and 3 is weight. Each call builds a
     * new dialog and stores it in dialogAge, which the button handlers close.
     */
    private void initCheckDialog(int type, List<String> list, String title) {
        dialogAge = new MyDialog.Builder(this)
                .view(R.layout.dialog_tall)
                .heightDimenRes(R.dimen.dp_346)
                .widthDimenRes(R.dimen.dp_302)
                .cancelTouchout(false)
                .addViewOnclick(R.id.bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogAge.dismiss();
                    }
                }).addViewOnclick(R.id.bt_enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 1:
                                editInfo("age", value);
                                break;
                            case 2:
                                // Drops the two-character unit, so "175cm" becomes "175". Age rows
                                // have no suffix and go out as they are.
                                editInfo("height", value.substring(0, value.length() - 2));
                                break;
                            case 3:
                                editInfo("weight", value.substring(0, value.length() - 2));
                                break;

                        }


                        // The dialog closes right after the request is sent, without waiting for
                        // the reply.
                        dialogAge.dismiss();
                    }
                }).build();
        dialogAge.show();
        WheelListView wheelListView = dialogAge.findViewById(R.id.wheellist);
        TextView dialogTitle = dialogAge.findViewById(R.id.tv_dialog_tittle);

        dialogTitle.setText(title);
        // Starts the wheel on index 1. That is "19" for age, "141cm" for height and "31kg" for
        // weight.
        wheelListView.setItems(list, 1);
        // the wheel tells only of changes: an untouched one confirms the row it shows
        value = list.get(1);
        wheelListView.setOffset(1);
        wheelListView.setSelectedTextColor(getResources().getColor(R.color.colorBlack));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.colorGrayLine));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗
        config.setShadowVisible(false);
        wheelListView.setLineConfig(config);
        // Each scroll overwrites value, and the confirm button sends whatever value holds at that
        // moment.
        wheelListView.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                value = item;
            }
        });
    }


    /**
     * Taps on the head image and the sex row reach the default branch and do nothing. The avatar
     * picker is opened through llIv instead.
     */
    @OnClick({R.id.iv_back, R.id.civ_head, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_age, R.id.rl_address, R.id.rl_tag, R.id.rl_tall, R.id.rl_weight, R.id.rl_love_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_nick_name:
                Intent intent = new Intent(this, ChangeNickNameActivty.class);
                // The concatenation always yields a string extra, which is the text "null" before
                // the first profile load.
                intent.putExtra("nickname", nickname + "");
                startActivity(intent);
                break;
            case R.id.rl_age:
                initCheckDialog(1, ageList, "选择年龄");
                break;
            case R.id.rl_address:
                // The presenter shows the region picker, and its result comes back through
                // addressSelectedSuccess.
                presenter.showPickerView(this);
                break;
            case R.id.rl_tall:
                initCheckDialog(2, heightList, "选择身高");

                break;
            case R.id.rl_weight:
                initCheckDialog(3, heavyList, "选择体重");
                break;
            case R.id.rl_love_type:
                // The dialog needs a non-empty emtionTypeList, which exists only after
                // getEmotionTagsSuccess received tags.
                if (emotionTagsList != null && emotionTagsList.size() > 0) {
                    initEmotionDialog();
                }

                break;
            case R.id.rl_tag:
                // Tags are edited in their own screen, and onResume reloads the data when the user
                // comes back.
                startActivity(new Intent(this, EditTagActivity.class));
                break;

            default:
                break;
        }
    }


    /**
     * On denial, the settings prompt appears only when some permission is permanently denied.
     * Otherwise nothing happens, and the user can tap again to be asked again.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        initPic();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(EditInfoActivity.this, data)) {
                            showSettingDialog(EditInfoActivity.this, data);
                        }
                    }
                }).start();
    }

    /**
     * 显示提示设置弹窗
     */

    public void showSettingDialog(final Context context, final List<String> permissions) {

        // The dialog cannot be dismissed by touching outside it. Confirm leads to the app's
        // settings page, and cancel only closes the dialog.
        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle("提示")
                .setMessage("需要给予照片权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        setPermission();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * 设置权限
     */
    private void setPermission() {
        // Opens the system permission settings under REQUEST_CODE_SETTING. Returning from there
        // does not open the picker, so the user taps the avatar again.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Acts only on a successful picker result that carries data. A cancelled pick changes
        // nothing.
        if ((resultCode == Activity.RESULT_OK) && (result != null) && (requestCode == PictureConfig.CHOOSE_REQUEST)) {


            // Selection is single, so index 0 is the only item. Because cropping is on, the cut
            // path points to the square cropped file.
            compressIvHeadPic = PictureSelector.obtainMultipleResult(result).get(0).getCutPath();

            initOSS();
        }
    }

    /**
     * 初始化Oss上传头像
     */
    private void initOSS() {
        // A new storage client is created and initialised for each upload.
        OssService ossService = new OssService(MyApp.APP_CONTEXT, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET",
                getString(R.string.oss_endpoint), "paomian-app");
        ossService.initOSSClient();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // The key combines the uid with a fixed prefix and a 17-digit timestamp in milliseconds.
        // For uid 42 it reads "user/icon/uid-42/" followed by that prefix and the digits, so each
        // upload gets its own key.
        picName = "user/icon/uid-" + SharedPreferenceHelper.getUid() + "/tanggupaomian" + simpleDateFormat.format(new Date());
        ossService.beginupload(this, picName, compressIvHeadPic);
        ossService.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            @Override
            public void onSuccessCallback() {
                // Saves the storage key, not a full URL, as avatarurl. The edit's success then
                // reloads the profile, and Glide displays the new avatar.
                editInfo("avatarurl", picName);
            }

            @Override
            public void onFailCallback() {

            }
        });
    }


    /**
     * Uses the same layout as the numeric dialogs but lists emotion tag names. Its caller
     * guarantees that emtionTypeList is non-empty.
     */
    private void initEmotionDialog() {
        dialogemotion = new MyDialog.Builder(this)
                .view(R.layout.dialog_tall)
                .heightDimenRes(R.dimen.dp_346)
                .widthDimenRes(R.dimen.dp_302)

                .cancelTouchout(false)
                .addViewOnclick(R.id.bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogemotion.dismiss();
                    }
                }).addViewOnclick(R.id.bt_enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editInfo("emotion_tag", emotion);
                        dialogemotion.dismiss();
                    }
                }).build();

        dialogemotion.show();
        WheelListView wheelListView = dialogemotion.findViewById(R.id.wheellist);
        TextView dialogTitle = dialogemotion.findViewById(R.id.tv_dialog_tittle);
        dialogTitle.setText("情感状况");
        // The wheel starts on index 0, and emotion is set to match, so confirming an untouched
        // wheel sends the first tag's name.
        wheelListView.setItems(emtionTypeList, 0);
        emotion = emtionTypeList.get(0);
        wheelListView.setOffset(1);
        wheelListView.setSelectedTextColor(getResources().getColor(R.color.colorBlack));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.colorGrayLine));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗

        config.setShadowVisible(false);
        wheelListView.setLineConfig(config);
        wheelListView.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Maps the reported position back into emtionTypeList, which keeps emotion aligned
                // with the list's own strings.
                emotion = emtionTypeList.get(position);
            }
        });
    }

    /**
     * Opens the gallery with a camera option for one image, crops it to a 1:1 square and
     * compresses it. The result returns to onActivityResult under CHOOSE_REQUEST. Since selectList
     * stays empty, nothing is preselected.
     */
    private void initPic() {
        PictureSelector.create(EditInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())

                .maxSelectNum(1)
                .minSelectNum(1)

                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .selectionMedia(selectList)
                .isDragFrame(false)
                .minimumCompressSize(50)
                .withAspectRatio(1, 1)
                .cropCompressQuality(10)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
