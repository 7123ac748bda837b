/*
 * Logs a user in with phone and SMS code, or skips the form when a session is stored. Both buttons
 * share onViewClicked: one builds a signed SMS request, the other a signed login request, each
 * after checking the trimmed inputs. The presenter answers through successSendSms and
 * successLogin; the latter stores the session and chooses the next screen.
 */
package com.velvivo.paomian.pages.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseMvpActivity;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.bean.LoginSuccessBean;
import com.velvivo.paomian.pages.login.bean.SendSmsBean;
import com.velvivo.paomian.pages.login.fillinfomation.FillImformationActivity;
import com.velvivo.paomian.pages.login.presenter.LoginActivityPresenter;
import com.velvivo.paomian.pages.login.presenter.LoginActivityView;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.pages.main.bean.LoginBean;
import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginActivity extends BaseMvpActivity<LoginActivityPresenter> implements LoginActivityView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_code)
    Button btCode;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Serializes each request bean to JSON so that it can be signed.
     */
    private Gson gson = new Gson();

    @Override
    protected void initView() {
        tvTitle.setText("登录");
        // A stored session goes straight to the main screen.
        if (!TextUtils.isEmpty(SharedPreferenceHelper.getToken()) && !TextUtils.isEmpty(SharedPreferenceHelper.getUid())) {
            changeActivity(MainActivity.class);
            // finish takes the login screen off the back stack, so back from the main screen does
            // not return here.
            finish();
        }
    }

    @Override
    protected LoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.bt_code, R.id.bt_login})
    public void onViewClicked(View view) {
        // Read once for both buttons; because of trim, a phone made only of spaces counts as
        // empty.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.bt_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortMsg("请输入手机号");
                    return;
                }
                SendSmsBean smsBean = new SendSmsBean();
                smsBean.setPhone(phone);
                smsBean.setTimestamp(System.currentTimeMillis() + "");
                // Signed after phone and timestamp are set, while sign is still null; Gson skips
                // nulls, so the signed JSON holds just those two fields, and setting sign earlier
                // would change it.
                smsBean.setSign(CommonUtil.md5Md5(gson.toJson(smsBean)));
                presenter.sendCode(smsBean);
                break;
            case R.id.bt_login:
                // Read only for the login button, since sending a code needs the phone alone.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortMsg("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortMsg("请输入验证码");
                    return;
                }
                LoginBean loginBean = new LoginBean();
                loginBean.setPhone(phone);
                loginBean.setCode(code);
                loginBean.setTimestamp(System.currentTimeMillis() + "");
                // Same order as above: phone, code and timestamp first, then the sign over their
                // JSON.
                loginBean.setSign(CommonUtil.md5Md5(gson.toJson(loginBean)));
                presenter.login(loginBean);
                break;
        }
    }

    @Override
    public void successSendSms(BaseResponse response) {
        // Shown whatever the code, so a failed send also reports the server's text.
        ToastUtils.showShortMsg(response.getMsg());
    }

    @Override
    public void successLogin(BaseResponse<LoginSuccessBean> response) {
        // 1111: the user is in the black house, which BaseObserver has opened; the session is kept
        // so that the credit centre can be used from there
        if (response.getCode() != 1000 && response.getCode() != 1111) {
            ToastUtils.showShortMsg(response.getMsg());
            return;
        }
        // Both accepted codes store the full session first: token and uid for requests, the IM
        // token, the profile flag and the head picture.
        SharedPreferenceHelper.setToken(response.getData().getUser().getToken());
        SharedPreferenceHelper.setUid(response.getData().getUser().getUid());
        SharedPreferenceHelper.setRYToken(response.getData().getUser().getRy_token());
        SharedPreferenceHelper.setIsReg(response.getData().getIsreg());
        SharedPreferenceHelper.setIvHead(response.getData().getUser().getAvatarurl());
        // A registered user goes on to the main screen, a new one to sign-up (profile, then tags);
        // with 1111 the black house stays in front.
        if (response.getCode() == 1000) {
            // isreg "1" goes to MainActivity; any other value, null included, goes to
            // FillImformationActivity.
            changeActivity("1".equals(response.getData().getIsreg()) ? MainActivity.class : FillImformationActivity.class);
            finish();
        }
    }
}
