/*
 * Binds the fragment's refresh layout and list view from its inflated view and clears both fields
 * again on unbind.
 */
package com.velvivo.paomian.pages.mine.giftscenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class HaveGiftsFragment_ViewBinding implements Unbinder {
  private HaveGiftsFragment target;

  @UiThread
  public HaveGiftsFragment_ViewBinding(HaveGiftsFragment target, View source) {
    this.target = target;

    // An absent view or one of another type makes this throw at bind time, naming the field in the
    // message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveGiftsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail fast rather than null the fields twice.
    this.target = null;

    target.smartRefreshLayout = null;
    target.lv = null;
  }
}
