/*
 * Binds a PlusScorsFragment's list, refresh layout and empty-state container from the root view
 * into its fields; unbind drops them so the fragment holds no views after its layout is gone.
 */
package com.velvivo.paomian.pages.mine.credit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class PlusScorsFragment_ViewBinding implements Unbinder {
  private PlusScorsFragment target;

  @UiThread
  public PlusScorsFragment_ViewBinding(PlusScorsFragment target, View source) {
    this.target = target;

    // Same ids as the deduction screen, but the list lands in the field lv.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlusScorsFragment target = this.target;
    // Unbinding twice throws: this.target is nulled on the first call, so a second call sees null
    // and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
  }
}
