/*
 * Links MineStepFragment's list, refresh layout and empty-view fields to views found under the
 * given root, failing if any is missing or of the wrong type. No click listeners are wired, so
 * unbind only nulls the three fields, and calling it a second time throws.
 */
package com.velvivo.paomian.pages.main.wholookme.minestep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class MineStepFragment_ViewBinding implements Unbinder {
  private MineStepFragment target;

  @UiThread
  public MineStepFragment_ViewBinding(MineStepFragment target, View source) {
    this.target = target;

    // The root passed in must be the fragment's inflated layout, since all three ids are searched
    // beneath it.
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Listview = null;
    target.smartRefreshLayout = null;
    target.empty = null;
  }
}
