/*
 * Binds FriendFollowFansListActivity's ButterKnife fields to views in the layout and routes clicks
 * on the back and follow buttons to onViewClicked. The constructor looks up each required view
 * under the given root. It stores the two clickable views so unbind can later null the activity's
 * fields and detach their listeners.
 */
package com.velvivo.paomian.pages.mine.friendlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.NoScrollViewPager;

public class FriendFollowFansListActivity_ViewBinding implements Unbinder {
  private FriendFollowFansListActivity target;

  private View view2131296486;

  private View view2131296497;

  @UiThread
  public FriendFollowFansListActivity_ViewBinding(FriendFollowFansListActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendFollowFansListActivity_ViewBinding(final FriendFollowFansListActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent, putting the description string in the
    // message, so a missing layout view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", RelativeLayout.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFollowFansListActivity target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSave = null;
    target.tablayout = null;
    target.ivFollow = null;
    target.vp = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
