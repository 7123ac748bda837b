/*
 * Collects a new user's profile (nickname, head picture, sex, age, height and weight) and submits
 * it through the presenter. Tapping the head asks for storage and camera permissions, opens a
 * single-image cropping picker, and uploads the cropped file to OSS under a per-uid key, keeping
 * the upload outcome in isSuccess. Sex is chosen in a radio dialog and the three numbers in one
 * shared wheel dialog, and each choice is written straight into fillImformationBean. The next
 * button validates the bean, signs it and hands it to the presenter, whose reply in successFill
 * moves on to tag setup. Going back clears the stored login and returns to the login screen.
 */
package com.velvivo.paomian.pages.login.fillinfomation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.login.fillinfomation.bean.FillImformationBean;
import com.velvivo.paomian.pages.login.fillinfomation.presenter.FillImformationActivityPresenter;
import com.velvivo.paomian.pages.login.fillinfomation.presenter.FilllnformationActivityView;
import com.velvivo.paomian.pages.login.settag.activity.SetTagActivity;
import com.velvivo.paomian.service.OssService;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.StringTools;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.MyDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 完善资料
 */

public class FillImformationActivity extends BaseMvpActivity<FillImformationActivityPresenter> implements FilllnformationActivityView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_tall)
    TextView tvTall;
    @BindView(R.id.tv_heavy)
    TextView tvHeavy;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_city)
    TextView tvCity;

    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Request code for the permission settings screen; onActivityResult handles only the picker
     * request, so a return with this code does nothing there.
     */
    private static final int REQUEST_CODE_SETTING = 0x2;
    /**
     * Passed to the picker as the preselected images; nothing in this class adds to it, so the
     * picker opens with no image preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private Dialog dialogSex;
    /**
     * Display text for the sex label ("男" or "女"), set by the radio listener and read by the
     * dialog's enter button; it outlives each dialog.
     */
    private String name;
    /**
     * One bean serves the whole screen: the dialogs fill sex, age, height and weight, and each tap
     * of next overwrites the remaining fields.
     */
    private FillImformationBean fillImformationBean = new FillImformationBean();
    /**
     * Local path of the cropped head picture; it is shown at once and is the file initOSS uploads.
     */
    private String headPic;
    private WheelListView wheelList;
    private String checkedItem;
    private Dialog dialogCheck;
    private String age;
    /**
     * OSS object key of the last upload, also sent as the avatar url; null until a picture is
     * picked.
     */
    private String picName;
    /**
     * "1" or "0" once an upload callback has run, otherwise null; only "0" stops the next button.
     */
    private String isSuccess;
    private List<String> strings=new ArrayList<>();
    /**
     * Sex code sent to the server, "m" or "f", set alongside name.
     */
    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_information;
    }

    @Override
 protected void initView() {
        tvTitle.setText("完善资料");
    }

    /**
     * 请求必要的权限
     *
     */
    private void requestPermission(final String... permission) {

        // On grant the picker opens. On denial the settings prompt appears only when AndPermission
        // reports a permission as always denied; any other denial just ends the request.
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {//同意
                        initPic();
                    }
                })
                .onDenied(new Action<List<String>>() {//拒绝
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(FillImformationActivity.this, permissions)) {
                            //引导用户到设置中去进行设置
                            showSettingDialog(FillImformationActivity.this, permissions);
                        }
                    }
                }).start();
    }


    /**
     * 处理权限
     */
    public void showSettingDialog(Context context, final List<String> pers) {
        // Cannot be dismissed by back or an outside touch; confirm opens the app's permission
        // settings, cancel only closes.
        new AlertDialog.Builder(context)
                .setCancelable(false)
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


    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's CHOOSE_REQUEST is handled; every other code, including
        // REQUEST_CODE_SETTING, falls to default.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The picker runs in single mode with cropping on, so the first result's cut path
                // is the square crop.
                if (resultCode == RESULT_OK && data != null) {
                    // 图片选择结果回调
                    headPic = PictureSelector.obtainMultipleResult(data).get(0).getCutPath();
                    List<LocalMedia> pickedList = PictureSelector.obtainMultipleResult(data);
                    // The picture shows before the upload finishes, so the image on screen does
                    // not mean the upload succeeded.
                    Glide.with(FillImformationActivity.this).load(headPic).into(civHead);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path
                    // 3.media.getCompressPath();为压缩后path
                    for (LocalMedia media : pickedList) {
                        Logger.e("压缩", "压缩---->" + media.getCompressPath());
                        Logger.e("压缩", "原图---->" + media.getPath());
                        Logger.e("压缩", "裁剪---->" + media.getCutPath());
                    }
                    // Every pick starts a new upload. isSuccess keeps the previous upload's value
                    // until the new callback arrives.
                    initOSS();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new OSS client for each upload, then starts the upload of headPic under a fresh
     * key.
     */
    private void initOSS() {
        OssService ossService = new OssService(MyApp.APP_CONTEXT, "YOUR_ACCESS_KEY_ID",
                "YOUR_ACCESS_KEY_SECRET", getString(R.string.oss_endpoint), "paomian-app");
        ossService.initOSSClient();
        // For uid 42 the key is "user/icon/uid-42/tanggupaomian" followed by 17 digits of time
        // from year to millisecond, so two picks one millisecond apart still get different keys.
        picName = "user/icon/uid-" + SharedPreferenceHelper.getUid() + "/tanggupaomian" +
                new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        ossService.beginupload(this, picName, headPic);
        ossService.setProgressSuccessCallBack(new OssService.ProgressSuccessCallback() {
            @Override
            public void onSuccessCallback() {
                ToastUtils.showShortMsg("上传成功");
                isSuccess = "1";
            }

            @Override
            public void onFailCallback() {
                isSuccess = "0";
                ToastUtils.showShortMsg("上传失败");
            }
        });
    }

    @OnClick({R.id.tv_city, R.id.iv_back, R.id.civ_head,R.id.tv_sex, R.id.tv_age, R.id.tv_tall, R.id.tv_heavy, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                break;
            // Back logs out: token, nickname and uid are set to empty strings before the login
            // screen opens and this one finishes.
            case R.id.iv_back:
                SharedPreferenceHelper.setToken("");
                SharedPreferenceHelper.setNickname("");
                SharedPreferenceHelper.setUid("");
                startActivity(new Intent(FillImformationActivity.this, LoginActivity.class));
                FillImformationActivity.this.finish();
                break;
            case R.id.civ_head:
                // The picker opens only from the grant callback in requestPermission.
                requestPermission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.CAMERA);
                break;
            case R.id.tv_sex:
                initSexDialog();
                break;
            case R.id.tv_age:
                // Ages 18 to 60 inclusive give 43 plain numbers.
                List<String> ages = new ArrayList<>();
                for (int i = 18; i <= 60; i++) {
                    ages.add(i + "");
                }
                initCheckDialog(1, ages, "选择年龄");
                break;
            case R.id.tv_tall:
                // 140 to 210 gives 71 entries with a "cm" suffix, which is stripped again on
                // confirm.
                List<String> heights = new ArrayList<>();
                for (int i = 140; i <= 210; i++) {
                    heights.add(i + "cm");
                }
                initCheckDialog(2, heights, "选择身高");
                break;
            case R.id.tv_heavy:
                // 40 to 110 gives 71 entries with a "kg" suffix, also stripped on confirm.
                List<String> weights = new ArrayList<>();
                for (int i = 40; i <= 110; i++) {
                    weights.add(i + "kg");
                }
                initCheckDialog(3, weights, "选择体重");
                break;
            case R.id.bt_next:
                Gson gson = new Gson();
                // Only a reported failure blocks. When no picture was picked, isSuccess and
                // picName are both null and the bean goes on with a null avatar url.
                if (isSuccess != null && isSuccess.equals("0")) {
                    ToastUtils.showShortMsg("头像上传失败");
                } else {
                    fillImformationBean.setAvatarurl(picName);
                    fillImformationBean.setUid(SharedPreferenceHelper.getUid());
                    fillImformationBean.setTimestamp(System.currentTimeMillis() + "");
                    fillImformationBean.setNickname(etName.getText().toString());
                    // The checks run in order and the first that fails shows its toast and stops
                    // the submit. The nickname is checked for emptiness first, then by
                    // StringTools.isInvalidNickName.
                    if (TextUtils.isEmpty(fillImformationBean.getNickname())) {
                        ToastUtils.showShortMsg("请填写昵称");
                    }else if(StringTools.isInvalidNickName(fillImformationBean.getNickname())){
                        ToastUtils.showShortMsg("昵称长度为1-10位");
                    } else if (TextUtils.isEmpty(fillImformationBean.getSex())) {
                        ToastUtils.showShortMsg("请填写性别");
                    } else if (TextUtils.isEmpty(fillImformationBean.getAge())) {
                        ToastUtils.showShortMsg("请填写年龄");
                    } else if (TextUtils.isEmpty(fillImformationBean.getHeight())) {
                        ToastUtils.showShortMsg("请填写身高");
                    } else if (TextUtils.isEmpty(fillImformationBean.getWeight())) {
                        ToastUtils.showShortMsg("请填写体重");
                    } else {
                        // The sign is an md5Md5 over the JSON of the bean. It must be set after
                        // every other field, or a field set later would not be covered by it,
                        // and over a bean without the sign of an earlier tap.
                        fillImformationBean.setSign(null);
                        fillImformationBean.setSign(CommonUtil.md5Md5(gson.toJson(fillImformationBean)));
                        Logger.e("asdada", gson.toJson(fillImformationBean));
                        // The server's answer comes back through successFill.
                        presenter.fillInfo(fillImformationBean);
                    }
                }
                break;
        }
    }

    /**
     * 性别
     */
    private void initSexDialog() {
        // A new dialog is built on each tap, and touching outside it does not close it.
        dialogSex = new MyDialog.Builder(this)
                .view(R.layout.dialog_check_sex)
                .heightDimenRes(R.dimen.dp_346)
                .widthDimenRes(R.dimen.dp_302)
                .cancelTouchout(false)
                .addViewOnclick(R.id.bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogSex.dismiss();
                    }
                })
                .addViewOnclick(R.id.bt_enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enter copies whatever the radio listener last stored. Before any choice
                        // both values are null, so the label is cleared and the later sex check
                        // fails; after a choice, reopening and confirming without touching the
                        // group reuses it.
                        dialogSex.dismiss();
                        tvSex.setText(name);
                        fillImformationBean.setSex(sex);
                    }
                })
                .build();
        dialogSex.show();
        RadioGroup radioGroup = dialogSex.findViewById(R.id.rg_sex);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_boy gives "男" and "m", rb_girl gives "女" and "f"; any other id leaves both
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_boy:
                        name = "男";
                        sex="m";
                        break;
                    case R.id.rb_girl:
                        name = "女";
                        sex="f";
                        break;
                }
            }
        });
    }

    /**
     * 年龄、身高、体重选择
     */
    private void initCheckDialog(int type, List<String> items, String title) {
        // type selects the target: 1 for age, 2 for height, 3 for weight. Any other value makes
        // enter only close the dialog.
        dialogCheck = new MyDialog.Builder(this)
                .view(R.layout.dialog_tall)
                .heightDimenRes(R.dimen.dp_346)
                .widthDimenRes(R.dimen.dp_302)
                .cancelTouchout(false)
                .addViewOnclick(R.id.bt_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCheck.dismiss();
                    }
                })
                .addViewOnclick(R.id.bt_enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkedItem serves all three pickers and holds the item the wheel shows:
                        // the one it opened on, or the last reported through onItemSelected.
                        switch (type) {
                            case 1:
                                tvAge.setText(checkedItem);
                                // Age is stored as shown, e.g. "19".
                                fillImformationBean.setAge(checkedItem);
                                break;
                            case 2:
                                tvTall.setText(checkedItem);
                                // Drops the two-character suffix: "175cm" becomes "175".
                                fillImformationBean.setHeight(checkedItem.substring(0, checkedItem.length() - 2));
                                break;
                            case 3:
                                // "70kg" becomes "70"; the shown text keeps the suffix.
                                fillImformationBean.setWeight(checkedItem.substring(0, checkedItem.length() - 2));
                                tvHeavy.setText(checkedItem);
                                break;
                            default:
                                break;
                        }
                        dialogCheck.dismiss();
                    }
                })
                .build();
        dialogCheck.show();
        // The wheel and title are looked up from the dialog after show and filled in place.
        wheelList = dialogCheck.findViewById(R.id.wheellist);
        TextView tvDialogTitle = dialogCheck.findViewById(R.id.tv_dialog_tittle);
        tvDialogTitle.setText(title);
        // The wheel opens on index 1, and checkedItem is set to the same item, so confirming
        // without scrolling gives "19", "141cm" or "41kg".
        wheelList.setItems(items, 1);
        checkedItem = items.get(1);
        wheelList.setOffset(1);
        wheelList.setSelectedTextColor(getResources().getColor(R.color.colorBlack));
        // Divider lines are drawn gray at alpha 100 and 1 dp thick, converted to pixels, without
        // shadow.
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.colorGrayLine));//线颜色
        config.setAlpha(100);
        config.setThick(ConvertUtils.toPx(this, 1));
        config.setShadowVisible(false);
        wheelList.setLineConfig(config);
        wheelList.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(int index, String item) {
                checkedItem = item;
            }
        });
    }

    @Override
    protected FillImformationActivityPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how successFill receives the
        // reply.
        return new FillImformationActivityPresenter(this) ;
    }

    @Override
    public void successFill(BaseResponse response) {
        // Code 1000 means success and moves on to tag setup with type "1", in place of this
        // screen. Any other code shows the server's message.
        if (response.getCode() == 1000) {//成功
            Intent intent = new Intent(this, SetTagActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showShortMsg(response.getMsg());
        }
    }

    /**
     * Opens the gallery for images only, with a camera button, and requires exactly one picture.
     * Cropping is a fixed 1:1 frame with scaling but no rotation or free-style crop. Compression
     * runs synchronously, pictures under 50 KB are left uncompressed, and the crop quality is 10.
     * The result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void initPic() {
        PictureSelector.create(FillImformationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .enableCrop(true)//是否裁剪
                .freeStyleCropEnabled(false)
                .selectionMedia(selectList)// 是否传入已选图片
                .isDragFrame(false)
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .withAspectRatio(1, 1)
                .cropCompressQuality(10)//剪切质量
                .rotateEnabled(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; then the same logout as the back icon clears the
        // stored login and opens the login screen.
        super.onBackPressed();
        SharedPreferenceHelper.setToken("");
        SharedPreferenceHelper.setNickname("");
        SharedPreferenceHelper.setUid("");
        startActivity(new Intent(FillImformationActivity.this, LoginActivity.class));
        FillImformationActivity.this.finish();
    }

}
