/*
 * Binds WhoLookMeFragment's four view fields from its inflated layout and clears them again on
 * unbind.
 */
package com.velvivo.paomian.pages.main.wholookme.wholookme.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class WhoLookMeFragment_ViewBinding implements Unbinder {
  private WhoLookMeFragment target;

  @UiThread
  public WhoLookMeFragment_ViewBinding(WhoLookMeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.Listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'Listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.tvempty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvempty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLookMeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbinding keeps the fragment from holding onto the old views.
    target.Listview = null;
    target.smartRefreshLayout = null;
    target.empty = null;
    target.tvempty = null;
  }
}
