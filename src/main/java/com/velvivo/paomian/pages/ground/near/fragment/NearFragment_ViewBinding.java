/*
 * Wires NearFragment's refresh layout and list fields to the views under the given root, then
 * clears them again. Both lookups throw when an id is absent or the view has another class, so the
 * constructor can only run once the fragment's view exists.
 */
package com.velvivo.paomian.pages.ground.near.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  @UiThread
  public NearFragment_ViewBinding(NearFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    // target is nulled below, so a second unbind lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listView = null;
  }
}
