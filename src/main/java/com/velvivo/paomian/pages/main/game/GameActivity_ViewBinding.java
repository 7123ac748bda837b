/*
 * Connects GameActivity's view fields to the views in its layout and wires the back button to
 * onViewClicked. The constructor looks up each required view by id and type. unbind clears those
 * fields and the click listener so the activity's views can be released.
 */
package com.velvivo.paomian.pages.main.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    private View ivBackView;

    @UiThread
    public GameActivity_ViewBinding(GameActivity target) {
        // With no explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameActivity_ViewBinding(final GameActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back view is both a field and a click target, so it is looked up once and kept in
        // ivBackView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
        ivBackView = view;
        // The debouncing listener ignores rapid repeat taps, so one quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvSave = null;
        target.wb = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
