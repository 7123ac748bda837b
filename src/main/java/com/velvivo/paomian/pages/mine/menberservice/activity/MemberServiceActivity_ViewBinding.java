/*
 * Connects MemberServiceActivity's annotated fields to the views in its layout and routes clicks
 * on the back area and the VIP button to onViewClicked. The constructor looks up each required
 * view by id and casts it, failing if a view is missing or has the wrong type. unbind clears every
 * field and both listeners so that the activity stops holding the views, and it may run only once.
 */
package com.velvivo.paomian.pages.mine.menberservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberServiceActivity_ViewBinding implements Unbinder {
  private MemberServiceActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View ivBackView;

  private View btKaitongVipView;

  @UiThread
  public MemberServiceActivity_ViewBinding(MemberServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberServiceActivity_ViewBinding(final MemberServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // Each click goes through DebouncingOnClickListener, so rapid repeated taps do not each reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_kaitong_vip, "field 'btKaitongVip' and method 'onViewClicked'");
    target.btKaitongVip = Utils.castView(view, R.id.bt_kaitong_vip, "field 'btKaitongVip'", Button.class);
    btKaitongVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberServiceActivity target = this.target;
    // A second call throws rather than running again, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.civHead = null;
    target.tvName = null;
    target.llName = null;
    target.rl = null;
    target.gv = null;
    target.llVip = null;
    target.btKaitongVip = null;
    target.tvVip = null;

    // Listeners are removed through the saved views rather than through target, because target's
    // fields were already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btKaitongVipView.setOnClickListener(null);
    btKaitongVipView = null;
  }
}
