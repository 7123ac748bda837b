/*
 * Looks up MainActivity's five text views and four tab containers in a view tree, stores them on
 * the activity, and gives each container a listener that passes the tapped view to onViewClicked.
 * The one-argument constructor uses the window's decor view as that tree, so the activity's
 * content must already be set. unbind reverses the work: it detaches the listeners and nulls every
 * stored reference, and it throws if it is called a second time.
 */
package com.velvivo.paomian.pages.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

/**
 * Binds MainActivity's tab labels and unread count, and routes the four tabs to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * The activity has no fields for the tab containers, so they are kept here only so that unbind
   * can remove their listeners.
   */
  private View viewRlHome;

  private View viewRlGround;

  private View viewRlMessage;

  private View viewRlMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or the view is not a
    // TextView; the quoted string names the member in that error.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvGround = Utils.findRequiredViewAsType(source, R.id.tv_ground, "field 'tvGround'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // All four tabs call the same onViewClicked with the tapped view, so the activity must tell
    // the tabs apart by the view's id.
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onViewClicked'");
    viewRlHome = view;
    // DebouncingOnClickListener drops taps that follow too quickly after one it has already
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ground, "method 'onViewClicked'");
    viewRlGround = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    viewRlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The check reads a local copy before the field is nulled, so a second unbind fails here
    // instead of on null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvGround = null;
    target.tvMessage = null;
    target.tvMine = null;
    target.tvMessageNum = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewRlGround.setOnClickListener(null);
    viewRlGround = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlMine.setOnClickListener(null);
    viewRlMine = null;
  }
}
