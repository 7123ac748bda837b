/*
 * Settings screen with a back button and a logout button; logout empties the stored session
 * values, finishes every registered screen and opens the login screen.
 */
package com.velvivo.paomian.pages.mine.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseActivity;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.utils.ActivityManager;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

/**
 * 设置: 退出登录
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_logout)
    Button btLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
    }

    @OnClick({R.id.iv_back, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back just closes this screen and keeps the session.
                finish();
                break;
            case R.id.bt_logout:
                logout();
                break;
        }
    }

    /**
     * Clears the stored session, closes every screen and opens the login screen.
     */
    private void logout() {
        // Each stored value is overwritten with an empty string rather than removed.
        SharedPreferenceHelper.setToken("");
        SharedPreferenceHelper.setUid("");
        SharedPreferenceHelper.setRYToken("");
        SharedPreferenceHelper.setNickname("");
        SharedPreferenceHelper.setIvHead("");
        SharedPreferenceHelper.setIsVip("");
        // Exit runs before the login screen starts, so it finishes only screens already registered
        // and cannot close the new one; this screen is finished too if it was registered.
        ActivityManager.getInstance().exit();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
