/*
 * Wires a DeductionFragment to its layout: the constructor looks up the list, refresh layout and
 * empty-state container under the given root and stores them in the fragment's fields, and unbind
 * clears those fields again.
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

public class DeductionFragment_ViewBinding implements Unbinder {
  private DeductionFragment target;

  @UiThread
  public DeductionFragment_ViewBinding(DeductionFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or of another type; the quoted text
    // names the field in that message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
    target.llEmpty = null;
  }
}
