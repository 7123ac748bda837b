/*
 * Wires GiftPeopleListActivity's view fields and back-button handler from its layout, and undoes
 * that wiring in unbind. The one-argument constructor uses the window's decor view as the root for
 * the id lookups. Each lookup is a required one, so an id absent from the layout fails at bind
 * time instead of leaving a null field. The back button gets a debouncing click listener that
 * calls onViewClicked. unbind nulls every bound field, detaches that listener and may run only
 * once.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class GiftPeopleListActivity_ViewBinding implements Unbinder {
  private GiftPeopleListActivity target;

  /**
   * Keeps the back button so unbind can clear the listener set on it.
   */
  private View view2131296486;

  @UiThread
  public GiftPeopleListActivity_ViewBinding(GiftPeopleListActivity target) {
    // The decor view is the root of the whole window, so the ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPeopleListActivity_ViewBinding(final GiftPeopleListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is fetched untyped first because it is both cast into ivBack and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // The debouncing listener ignores a repeat tap that comes before it re-enables, so finish is
    // not requested twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPeopleListActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.lv = null;
    target.ivEmpty = null;
    target.smartRefreshLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
