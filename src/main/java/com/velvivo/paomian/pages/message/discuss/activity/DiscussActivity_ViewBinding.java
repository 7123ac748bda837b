/*
 * Binds the comment list screen's six views to DiscussActivity's fields and sends back-button taps
 * to its no-argument onViewClicked, which finishes the activity. The constructor must run after
 * the content view is set. unbind nulls every bound field and the click listener, and it throws if
 * called twice.
 */
package com.velvivo.paomian.pages.message.discuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class DiscussActivity_ViewBinding implements Unbinder {
  private DiscussActivity target;

  /**
   * Only the back view is kept, because it is the only view given a listener.
   */
  private View ivBackView;

  @UiThread
  public DiscussActivity_ViewBinding(DiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussActivity_ViewBinding(final DiscussActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // If this id is missing from the layout, binding fails with the quoted field description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // Taps arriving within the same main-thread turn reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'rlEmpty'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.lv = null;
    target.rlEmpty = null;
    target.smartRefreshLayout = null;

    // Detaches the listener so the view no longer holds the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
