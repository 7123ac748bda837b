/*
 * Binds the fragment's list, refresh layout and empty view from the inflated layout into its
 * fields, and clears them again on unbind.
 */
package com.velvivo.paomian.pages.main.recommendwall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class RecommendWallFragment_ViewBinding implements Unbinder {
  private RecommendWallFragment target;

  @UiThread
  public RecommendWallFragment_ViewBinding(RecommendWallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted name only labels that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'listview'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendWallFragment target = this.target;
    // target is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.smartRefreshLayout = null;
    target.empty = null;
  }
}
