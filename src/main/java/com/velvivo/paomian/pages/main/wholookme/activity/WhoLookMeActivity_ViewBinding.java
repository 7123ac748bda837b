/*
 * Connects WhoLookMeActivity's annotated fields and back-button click to views in its layout, and
 * disconnects them on unbind. The constructor looks up each view under the given root and casts it
 * to the field's type. It also wires the iv_back click to onViewClicked. unbind nulls the fields
 * and detaches that listener, which is why the clicked view is kept in view2131296486.
 */
package com.velvivo.paomian.pages.main.wholookme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class WhoLookMeActivity_ViewBinding implements Unbinder {
  private WhoLookMeActivity target;

  private View view2131296486;

  @UiThread
  public WhoLookMeActivity_ViewBinding(WhoLookMeActivity target) {
    // With only the activity given, the window's decor view is the root, so any id in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhoLookMeActivity_ViewBinding(final WhoLookMeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // The debouncing listener drops clicks that come too soon after a previous one, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLookMeActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSave = null;
    target.tablayout = null;
    target.viewpager = null;

    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
