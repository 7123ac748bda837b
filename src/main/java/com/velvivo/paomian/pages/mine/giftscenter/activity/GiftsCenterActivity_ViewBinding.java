/*
 * Binds GiftsCenterActivity's title bar, tab strip and pager, and routes clicks on iv_back and
 * tv_save to onViewClicked through debouncing listeners. The two clickable views are kept
 * privately so unbind can detach them after nulling the activity's fields. A second unbind throws.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.TabLayoutCustom;

public class GiftsCenterActivity_ViewBinding implements Unbinder {
  private GiftsCenterActivity target;

  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public GiftsCenterActivity_ViewBinding(GiftsCenterActivity target) {
    // Binds against the decor view, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsCenterActivity_ViewBinding(final GiftsCenterActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is kept for the listener, and the cast copy goes to the activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // A click arriving while a previous click is still dispatching is dropped, so a double tap on
    // back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayoutCustom.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsCenterActivity target = this.target;
    // Guards against a second unbind, whose listener removal would otherwise hit nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tablayout = null;
    target.vp = null;

    // Listeners are detached through the private copies, because the target's fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
