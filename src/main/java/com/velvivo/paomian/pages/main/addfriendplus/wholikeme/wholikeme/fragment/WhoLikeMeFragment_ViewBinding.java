/*
 * Looks up the fragment's list and refresh layout in the given root view, stores them in its
 * fields, and nulls them again on unbind; each binding instance binds once.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.wholikeme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

/**
 * Binds WhoLikeMeFragment's list and refresh layout from its root view; unbind clears them.
 */
public class WhoLikeMeFragment_ViewBinding implements Unbinder {
  private WhoLikeMeFragment target;

  @UiThread
  public WhoLikeMeFragment_ViewBinding(WhoLikeMeFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view's class differs, so a layout lacking
    // either view fails at bind time rather than later.
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLikeMeFragment target = this.target;
    // The target is read and cleared before the fields, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Listview = null;
    target.smartRefreshLayout = null;
  }
}
