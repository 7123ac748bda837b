/*
 * Connects a FriendHomePageActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the activity's field. Five
 * views also get a click listener that forwards to the activity's single onViewClicked. Those five
 * views are kept in this object so unbind can detach their listeners after clearing every field it
 * set. Binding must happen after the layout is inflated, and unbind may run only once.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage;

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
import com.velvivo.paomian.view.TabLayoutCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks this binding as already
   * released.
   */
  private FriendHomePageActivity target;

  /**
   * This and the four view fields below are held only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvAddFriendView;

  private View tvEditView;

  private View tvAttitudView;

  private View tvSendGiftView;

  @UiThread
  public FriendHomePageActivity_ViewBinding(FriendHomePageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendHomePageActivity_ViewBinding(final FriendHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The text names the field and method so the
    // error points at what failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The cast must match the layout's widget type. Here iv_back is a LinearLayout, and castView
    // throws on any other type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
    ivBackView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one is
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this entry point, so onViewClicked must tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and nothing else is kept for
    // them.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlSexBackground = Utils.findRequiredViewAsType(source, R.id.rl_sex_background, "field 'rlSexBackground'", RelativeLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.llLv = Utils.findRequiredViewAsType(source, R.id.ll_lv, "field 'llLv'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChengjiu = Utils.findRequiredViewAsType(source, R.id.tv_chengjiu, "field 'tvChengjiu'", TextView.class);
    target.tvRongyu = Utils.findRequiredViewAsType(source, R.id.tv_rongyu, "field 'tvRongyu'", TextView.class);
    target.tvXingyu = Utils.findRequiredViewAsType(source, R.id.tv_xingyu, "field 'tvXingyu'", TextView.class);
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
    target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    tvAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attitud, "field 'tvAttitud' and method 'onViewClicked'");
    target.tvAttitud = Utils.castView(view, R.id.tv_attitud, "field 'tvAttitud'", TextView.class);
    tvAttitudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'tvSendGift' and method 'onViewClicked'");
    target.tvSendGift = Utils.castView(view, R.id.tv_send_gift, "field 'tvSendGift'", TextView.class);
    tvSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottmon = Utils.findRequiredViewAsType(source, R.id.ll_bottmon, "field 'llBottmon'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayoutCustom.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  /**
   * Call this when the activity's views go away, so the activity stops holding them.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendHomePageActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call hits the check above.
    this.target = null;

    // Nulls every view field the constructor set on the activity.
    target.ivBack = null;
    target.tvEdit = null;
    target.civHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.rlSexBackground = null;
    target.ivSex = null;
    target.ivVip = null;
    target.llLv = null;
    target.tvLevel = null;
    target.tvFans = null;
    target.tvAddress = null;
    target.tvChengjiu = null;
    target.tvRongyu = null;
    target.tvXingyu = null;
    target.ivFriend = null;
    target.tvAddFriend = null;
    target.tvAttitud = null;
    target.tvSendGift = null;
    target.llBottmon = null;
    target.tablayout = null;
    target.vp = null;

    // Detaches each stored listener, because each anonymous listener holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddFriendView.setOnClickListener(null);
    tvAddFriendView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAttitudView.setOnClickListener(null);
    tvAttitudView = null;
    tvSendGiftView.setOnClickListener(null);
    tvSendGiftView = null;
  }
}
