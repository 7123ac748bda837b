/*
 * Wires GroundFragment's view fields and its click handler from an inflated view, and undoes that
 * wiring in unbind. The constructor looks up each view by id, failing if a required one is absent,
 * and attaches a debouncing click listener to the photo button. unbind may run only once.
 */
package com.velvivo.paomian.pages.ground.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class GroundFragment_ViewBinding implements Unbinder {
  private GroundFragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131296510;

  @UiThread
  public GroundFragment_ViewBinding(final GroundFragment target, View source) {
    this.target = target;

    View view;
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The view is fetched untyped first because it is both cast into ivPhoto and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131296510 = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before it re-enables, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tablayout = null;
    target.vp = null;
    target.ivPhoto = null;

    // Removing the listener drops its reference to the fragment held through the anonymous class.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
