/*
 * Connects a FriendDataFragment to its inflated view. It looks up the info text and the tag flow
 * layout by id, and unbind nulls them once.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FriendDataFragment_ViewBinding implements Unbinder {
  private FriendDataFragment target;

  /**
   * Takes the fragment's root view explicitly, since a fragment has no window to search. The view
   * must be inflated first.
   */
  @UiThread
  public FriendDataFragment_ViewBinding(FriendDataFragment target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.flowlayoutTag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'flowlayoutTag'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDataFragment target = this.target;
    // A second unbind throws, which shows the fragment released its views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.flowlayoutTag = null;
  }
}
