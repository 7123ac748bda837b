/*
 * Connects a FriendDynamicFragment to its inflated view. It sets a RecyclerView field and a
 * SmartRefreshLayout field by id, and unbind clears both once.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class FriendDynamicFragment_ViewBinding implements Unbinder {
  private FriendDynamicFragment target;

  @UiThread
  public FriendDynamicFragment_ViewBinding(FriendDynamicFragment target, View source) {
    this.target = target;

    // The field lv is cast to RecyclerView, so the layout's lv must be one.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDynamicFragment target = this.target;
    // Throws if bindings were already released. Clearing target first makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.smartRefreshLayout = null;
  }
}
