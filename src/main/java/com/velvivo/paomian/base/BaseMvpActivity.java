/*
 * MVP base activity that creates the presenter before BaseActivity.onCreate runs, so initView in
 * subclasses can already use it, and detaches it after destruction. It implements BaseView for the
 * observers: a lazily built loading dialog reused across requests, toast error messages, a forced
 * re-login when the code string is "10000", and navigation to BlackActivity.
 */
package com.velvivo.paomian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.main.black.activity.BlackActivity;
import com.velvivo.paomian.utils.ActivityManager;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.ToastUtils;
import com.velvivo.paomian.view.CustomLoadingView;

/**
 * 描述       mvpactivity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    public Context context;
    protected P presenter;
    private CustomLoadingView dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both assignments must precede super.onCreate, since that call runs initView, which
        // subclasses may use to issue presenter requests.
        context = this;
        //初始化presenter
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * 注入P层逻辑
     *
     * @return P
     */
    protected abstract P createPresenter();

    /**
     * 解绑P
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    private void closeLoadingDialog() {
        // Dismisses only a showing dialog, so extra closeLoading calls from both onError and
        // onComplete paths are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // Built once per activity and reused; the cancel settings are reapplied on every show.
        if (dialog == null) {
            dialog = new CustomLoadingView(context, R.style.CustomProgressBar);
        }
        dialog.setCancelable(false); // dialog不可取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 错误提示
     *
     * @param errorMsg
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShortMsg(errorMsg);
    }

    /**
     * Intentionally a no-op here; subclasses override it to react to error responses.
     */
    @Override
    public void errorResponse(BaseResponse response) {

    }

    /**
     * 加载结束
     */
    @Override
    public void closeLoading() {
        closeLoadingDialog();
    }

    /**
     * 异地登录
     *
     * @param code
     */
    @Override
    public void loginOther(String code) {
        // Only the exact string "10000" triggers logout; any other code is just logged, and a null
        // code throws NullPointerException.
        if (code.equals("10000")) {
            ToastUtils.showShortMsg("您的账号在别处上线,请重新登录");
            // The registry exit runs first, then stored session values are blanked, then
            // LoginActivity is started from this activity's context.
            ActivityManager.getInstance().exit();
            //清空登录数据
            SharedPreferenceHelper.setToken("");
            SharedPreferenceHelper.setNickname("");
            SharedPreferenceHelper.setIvHead("");
            SharedPreferenceHelper.setRYToken("");
            SharedPreferenceHelper.setUid("");

            startActivity(new Intent(context, LoginActivity.class));

        }

        Logger.d("loginActivity", code);
    }

    @Override
    public void black(String msg) {
        // The message is ignored; every call simply opens BlackActivity.
        startActivity(new Intent(context, BlackActivity.class));
    }
}
