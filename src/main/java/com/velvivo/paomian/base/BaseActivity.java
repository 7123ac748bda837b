/*
 * Base screen for the app that runs one fixed setup sequence in onCreate for every subclass:
 * inflate the subclass layout, report app start to the push agent, bind views, apply dark
 * status-bar text, adjust for a navigation bar, register the activity in both registries, and only
 * then call initView. onDestroy removes the cache entry by the same class-name key. Touch dispatch
 * is intercepted so that tapping outside a focused EditText hides the soft keyboard before the
 * event continues to the normal handlers.
 */
package com.velvivo.paomian.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.velvivo.paomian.utils.ActivityManager;
import com.velvivo.paomian.utils.AndroidWorkaround;
import com.velvivo.paomian.utils.AppManager;
import com.umeng.message.PushAgent;

/**
 * 描述	      所有Activity的父类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 布局文件ID
     *
     * @return layout
     */
    protected abstract int getLayoutId();


    /**
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initView, because binding looks up
        // views in the inflated content.
        setContentView(getLayoutId());
        //推送统计
        PushAgent.getInstance(this).onAppStart();
        //绑定ButterKnife
        ButterKnife.bind(this);

        //状态栏统一设置深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //解决有导航栏时布局整体上移的问题
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            //獲取androidContent
            // This is applied only when the device reports a navigation bar, and the root content
            // view is handed over for adjustment.
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        //存储activity以便管理
        ActivityManager.getInstance().addActivity(this);
        // initView runs after binding and bar setup, so subclasses can use bound fields and the
        // final window insets here.
        initView();

        //将activity存入缓存
        AppManager.addActivityToCache(this.getClass().getName(), this);
    }

    /**
     * activity销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key is the class name, matching the one used on add in onCreate, so the two calls
        // must change together.
        AppManager.destroyActivity(this.getClass().getName());
    }

    /**
     * 页面逻辑操作
     */
    protected abstract void initView();

    /**
     * 页面跳转
     *
     * @param clz
     */
    public void changeActivity(Class<?> clz) {
        // A bare intent with no extras or flags; callers needing data must build their own Intent.
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param clz
     */
    public void changeActivityForResult(Class<?> clz, int requestCode) {
        Intent intent = new Intent(this, clz);
        // The result comes back through onActivityResult with this same requestCode.
        startActivityForResult(intent,requestCode);
    }

    /**
     * 点击空白区域隐藏输入法
     *
     * @param ev
     * @return
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture, and
        // super is always called so the touch is still delivered.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v may be null when nothing has focus; isShouldHideKeyBord returns false then, so
            // getWindowToken is never called on null.
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否隐藏
     *
     * @param v
     * @param event
     * @return
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Example: an EditText at window position (100, 200) sized 300x50 gives the box
            // 100<x<400, 200<y<250; a touch at (150, 220) is inside and returns false, while one
            // at exactly x=100 counts as outside because the bounds are strict.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Focus on any non-EditText view, or no focus, never hides the keyboard.
        return false;
    }

    /**
     * 隐藏输入法
     *
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // A detached view has no window token, so nothing is hidden; HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown with SHOW_FORCED open.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
