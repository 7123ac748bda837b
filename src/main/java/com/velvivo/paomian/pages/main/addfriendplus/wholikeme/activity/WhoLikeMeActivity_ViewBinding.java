/*
 * Binds the activity's annotated view fields to views found by id and wires the back view's click
 * to onViewClicked. unbind later clears those fields and the listener, and it can run only once
 * per binding.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.activity;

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

public class WhoLikeMeActivity_ViewBinding implements Unbinder {
  private WhoLikeMeActivity target;

  private View ivBackView;

  @UiThread
  public WhoLikeMeActivity_ViewBinding(WhoLikeMeActivity target) {
    // With no explicit root, every lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhoLikeMeActivity_ViewBinding(final WhoLikeMeActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the layout lacks this id, naming
    // both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener from this same view.
    ivBackView = view;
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
    WhoLikeMeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSave = null;
    target.tablayout = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
