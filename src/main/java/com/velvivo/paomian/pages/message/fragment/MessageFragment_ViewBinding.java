/*
 * Connects MessageFragment's annotated fields and click method to the views of its layout. The
 * constructor looks up every view by id and checks and casts it to its field's type. For the five
 * clickable views it also keeps the view and installs a listener that calls onViewClicked. unbind
 * reverses this by clearing every field and detaching the five listeners, and it may run only once
 * per binding.
 */
package com.velvivo.paomian.pages.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MessageFragment target;

  /**
   * The five clickable views are kept here so unbind can still detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View searchView;
  private View friendView;
  private View pinglunView;
  private View messageView;
  private View goodView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ImageView.class);
    // Clickable views are looked up untyped first so the same view can be kept for unbinding and
    // cast into the field; the text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    searchView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun' and method 'onViewClicked'");
    target.llPinglun = Utils.castView(view, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivNewFriend = Utils.findRequiredViewAsType(source, R.id.iv_new_friend, "field 'ivNewFriend'", ImageView.class);
    target.ivDiscuss = Utils.findRequiredViewAsType(source, R.id.iv_discuss, "field 'ivDiscuss'", ImageView.class);
    target.ivAite = Utils.findRequiredViewAsType(source, R.id.iv_aite, "field 'ivAite'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.llCircleFriend = Utils.findRequiredViewAsType(source, R.id.ll_circle_friend, "field 'llCircleFriend'", RelativeLayout.class);
    target.llCircleDiscuss = Utils.findRequiredViewAsType(source, R.id.ll_circle_discuss, "field 'llCircleDiscuss'", RelativeLayout.class);
    target.llCircleAite = Utils.findRequiredViewAsType(source, R.id.ll_circle_aite, "field 'llCircleAite'", RelativeLayout.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.llCircleZan = Utils.findRequiredViewAsType(source, R.id.ll_circle_zan, "field 'llCircleZan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds its views after unbind.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.search = null;
    target.llFriend = null;
    target.llPinglun = null;
    target.llMessage = null;
    target.llGood = null;
    target.vp = null;
    target.ivNewFriend = null;
    target.ivDiscuss = null;
    target.ivAite = null;
    target.ivZan = null;
    target.llCircleFriend = null;
    target.llCircleDiscuss = null;
    target.llCircleAite = null;
    target.tvFriend = null;
    target.llCircleZan = null;

    // Each listener captures target, so detaching them stops the views from keeping the fragment
    // reachable.
    searchView.setOnClickListener(null);
    searchView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    goodView.setOnClickListener(null);
    goodView = null;
  }
}
