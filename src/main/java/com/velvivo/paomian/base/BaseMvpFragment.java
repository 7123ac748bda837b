/*
 * Fragment counterpart of the MVP base activity: the presenter is created in onCreate after the
 * superclass call, using the hosting activity as context, and detached in onDestroy. It supplies
 * the same BaseView behaviour, with two differences from the activity version: the loading dialog
 * does not set canceledOnTouchOutside, and the forced logout clears preferences before calling the
 * registry exit and does not blank the RY token.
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
 * 描述	     mvpfragment基类
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    public Context context;
    private CustomLoadingView dialog;
    protected P presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity returns the host activity
        // here.
        context = getActivity();
        presenter = createPresenter();
    }

    /**
     * 注入P层
     * @return
     */
    protected abstract P createPresenter();

    /**
     * 解绑P
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches after super.onDestroy, mirroring the activity version; presenter can be
            // null if createPresenter returned null.
            presenter.detachView();
        }
    }
    private void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    private void showLoadingDialog() {
        // Created lazily once and reused for every later showLoading call.
        if (dialog == null) {
            dialog = new CustomLoadingView(context,R.style.CustomProgressBar);
        }
        // Only back-press cancel is disabled; touch-outside behaviour keeps the dialog's default.
        dialog.setCancelable(false); // dialog不可取消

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
     * @param errorMsg
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShortMsg(errorMsg);
    }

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
     * @param code
     */
    @Override
    public void loginOther(String code) {
        // Only the exact string "10000" triggers logout; other codes are only logged, and a null
        // code throws.
        if (code.equals("10000")){
            ToastUtils.showShortMsg("您的账号在别处上线,请重新登录");
            //清空登录数据
            SharedPreferenceHelper.setToken("");
            SharedPreferenceHelper.setNickname("");
            SharedPreferenceHelper.setUid("");
            SharedPreferenceHelper.setIvHead("");
            // Here the registry exit comes after clearing preferences, and the login screen is
            // started from the host activity context.
            ActivityManager.getInstance().exit();
            startActivity(new Intent(context, LoginActivity.class));

        }
        Logger.d("loginFragment",code);

    }

    @Override
    public void black(String msg) {
        // The message is ignored; the call just opens BlackActivity.
        startActivity(new Intent(context, BlackActivity.class));
    }

    /**
     * Redeclared abstract so each concrete fragment must still supply its layout resource.
     */
    @Override
    protected abstract int getLayoutId();
}
