/*
 * Finds FriendListActivity's list, back and confirm views by id, stores them in its fields, and
 * sends clicks on the back and confirm views to onViewClicked. unbind reverses this: it clears the
 * fields, removes both listeners, and drops the activity reference.
 */
package com.velvivo.paomian.pages.ground.recommend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class FriendListActivity_ViewBinding implements Unbinder {
  private FriendListActivity target;

  private View ivBackView;
  private View tvSureView;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, and the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener later.
    ivBackView = view;
    // A debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvSure = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
