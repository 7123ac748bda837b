/*
 * Binds FollowListFrgment's ListView, SmartRefreshLayout and the empty-state layout from its
 * inflated view. unbind nulls all three. The list, refresh and empty views must all exist in the
 * layout, or construction throws.
 */
package com.velvivo.paomian.pages.mine.friendlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class FollowListFrgment_ViewBinding implements Unbinder {
  private FollowListFrgment target;

  @UiThread
  public FollowListFrgment_ViewBinding(FollowListFrgment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The empty-state container is bound like the others, so its id must be present even when the
    // list has rows.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListFrgment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.smartRefreshLayout = null;
    target.empty = null;
  }
}
