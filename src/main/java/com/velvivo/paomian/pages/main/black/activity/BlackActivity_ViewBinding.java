/*
 * Binds BlackActivity's fields to views found under a root view and sends clicks on the back, save
 * and rule views to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. Each clickable view is kept in its own field so that unbind can detach its listener.
 * unbind nulls the activity's fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.velvivo.paomian.pages.main.black.activity;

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

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  private View ivBackView;

  private View tvSaveView;

  private View tvRuleView;

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackActivity_ViewBinding(final BlackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has another type, and the quoted text
    // names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above makes any later unbind fail at once.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.tvRule = null;
    target.Listview = null;
    target.smartRefreshLayout = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
