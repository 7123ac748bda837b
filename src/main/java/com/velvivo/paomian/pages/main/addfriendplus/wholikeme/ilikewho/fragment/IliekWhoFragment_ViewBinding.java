/*
 * Wires the fragment's two views from the inflated root into its fields and clears them again on
 * unbind, giving each binding instance one bind-and-unbind cycle.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.ilikewho.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

/**
 * Binds IliekWhoFragment's refresh layout and list from its root view; unbind clears them.
 */
public class IliekWhoFragment_ViewBinding implements Unbinder {
  private IliekWhoFragment target;

  @UiThread
  public IliekWhoFragment_ViewBinding(IliekWhoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids with these classes.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IliekWhoFragment target = this.target;
    // The target is taken and nulled before the fields are cleared, so a second unbind call throws
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.Listview = null;
  }
}
