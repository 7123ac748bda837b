/*
 * Binds CreditCenterActivity's annotated fields to the views in its layout and connects three
 * click targets to onViewClicked. The constructor looks up each view by id and fails at once if
 * one is missing or has the wrong type. It keeps the clickable views in fields so that unbind can
 * later detach their listeners and clear every reference back to the activity.
 */
package com.velvivo.paomian.pages.mine.credit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.CircleBarView;
import com.velvivo.paomian.view.TabLayoutCustom;

public class CreditCenterActivity_ViewBinding implements Unbinder {
  private CreditCenterActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners: view2131296486
   * is iv_back, view2131296998 is search and view2131296319 is bt_buy_score.
   */
  private View view2131296486;

  private View view2131296998;

  private View view2131296319;

  /**
   * Binds against the activity's decor view, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public CreditCenterActivity_ViewBinding(CreditCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when the id is absent from source or the view is not of the
   * given class, and the quoted text names the field in that error.
   */
  @UiThread
  public CreditCenterActivity_ViewBinding(final CreditCenterActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled. It passes each accepted click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_buy_score, "field 'btBuyScore' and method 'onViewClicked'");
    target.btBuyScore = Utils.castView(view, R.id.bt_buy_score, "field 'btBuyScore'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayoutCustom.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleBarView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
  }

  /**
   * Can run only once, because a second call finds target null and throws. target is cleared
   * first, then every bound field, and then the stored click views lose their listeners so they no
   * longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.search = null;
    target.ll = null;
    target.btBuyScore = null;
    target.tablayout = null;
    target.vp = null;
    target.circleView = null;
    target.tvType = null;
    target.tvScore = null;
    target.rlCircle = null;

    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
