/*
 * Wires the settings screen to its layout: back and logout views are found, cast and given click
 * listeners that call onViewClicked, and unbind clears the fields and removes both listeners.
 */
package com.velvivo.paomian.pages.mine.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivBackView;

  private View btLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity's decor view serves as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    // Kept only so unbind can detach the listener.
    ivBackView = view;
    // The debouncing listener ignores a click arriving before the main thread's next pass after
    // one it accepted, so a double tap within one pass runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // An absent view or one that is not a Button throws here, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btLogout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
  }
}
