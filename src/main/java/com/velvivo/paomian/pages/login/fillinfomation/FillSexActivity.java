/*
 * Lets a new user pick a sex, sends it to the server, then moves on to the main screen. initView
 * sets the title, hides the back control, resets the stored registration flag and wires the radio
 * group. A checked button fills the sex field, and the enter button submits only once a choice
 * exists. On a successful reply, sendSexSuccess saves the returned session values and opens
 * MainActivity.
 */
package com.velvivo.paomian.pages.login.fillinfomation;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.bean.LoginSuccessBean;
import com.velvivo.paomian.pages.login.fillinfomation.presenter.FillSexPresenter;
import com.velvivo.paomian.pages.login.fillinfomation.presenter.FillSexView;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.BaseBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

public class FillSexActivity extends BaseMvpActivity<FillSexPresenter> implements FillSexView {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_enter)
    Button btEnter;

    /**
     * Display label and request code for the chosen sex; both stay null until a radio button is
     * checked, and the enter handler relies on that.
     */
    private String name;
    private String sex;

    private Gson gson = new Gson();

    @Override
    protected void initView() {
        tvTitle.setText("选择性别");
        ivBack.setVisibility(View.GONE);
        // The stored registration flag is reset to "0"; a successful submit overwrites it with the
        // isreg value the server returns.
        SharedPreferenceHelper.setIsReg("0");
        initListener();
    }

    /**
     * The sign is computed from the bean's JSON after uid, timestamp and sex are set, so any field
     * changed after signing would no longer match the sign.
     */
    private void sendSex() {
        BaseBean sexBean = new BaseBean();
        sexBean.setUid(SharedPreferenceHelper.getUid());
        sexBean.setTimestamp(System.currentTimeMillis() + "");
        sexBean.setSex(sex);
        sexBean.setSign(CommonUtil.md5Md5(gson.toJson(sexBean)));
        presenter.sendSex(sexBean);
    }

    private void initListener() {
        // rb_girl gives code "f" and rb_boy gives "m"; any other id matches no case and leaves
        // both fields as they were.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_girl:
                        name = "女";
                        sex = "f";
                        break;
                    case R.id.rb_boy:
                        name = "男";
                        sex = "m";
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected FillSexPresenter createPresenter() {
        return new FillSexPresenter(this);
    }

    @Override
    public void sendSexSuccess(BaseResponse<LoginSuccessBean> response) {
        // Only response code 1000 is acted on; for any other code nothing is stored and the screen
        // stays open.
        if (response.getCode() == 1000) {
            SharedPreferenceHelper.setToken(response.getData().getUser().getToken());
            SharedPreferenceHelper.setUid(response.getData().getUser().getUid());
            SharedPreferenceHelper.setRYToken(response.getData().getUser().getRy_token());
            SharedPreferenceHelper.setIsReg(response.getData().getIsreg());
            SharedPreferenceHelper.setIvHead(response.getData().getUser().getAvatarurl());
            // Session values are saved first so MainActivity can read them, and finish removes
            // this screen so Back does not return to it.
            changeActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_sex;
    }


    @OnClick(R.id.bt_enter)
    public void onViewClicked() {
        // TextUtils.isEmpty treats null as empty, so pressing enter before choosing shows a prompt
        // instead of sending.
        if (!TextUtils.isEmpty(sex)) {
            sendSex();
        } else {
            ToastUtils.showShortMsg("请选择性别哦");
        }
    }
}
