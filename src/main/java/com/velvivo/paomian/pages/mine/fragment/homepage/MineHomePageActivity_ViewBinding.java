/*
 * Connects a MineHomePageActivity's view fields to the views in its layout and sends clicks on
 * iv_back and tv_save to the activity's onViewClicked. The constructors look up each id under a
 * source view, cast it to the field's type and store it on the activity. unbind then nulls every
 * field and detaches both listeners. The binding can be cleared only once: a second unbind throws
 * IllegalStateException.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.TabLayoutCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineHomePageActivity target;

  /**
   * The back view is kept here as well as in target.ivBack, because unbind nulls the target fields
   * before it removes this listener.
   */
  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set. Otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHomePageActivity_ViewBinding(final MineHomePageActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when iv_back is missing from
    // source or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method and pass the clicked view, so the activity
        // must tell them apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the single lookup-and-cast call and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rlSexBackground = Utils.findRequiredViewAsType(source, R.id.rl_sex_background, "field 'rlSexBackground'", RelativeLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChengjiu = Utils.findRequiredViewAsType(source, R.id.tv_chengjiu, "field 'tvChengjiu'", TextView.class);
    target.tvRongyu = Utils.findRequiredViewAsType(source, R.id.tv_rongyu, "field 'tvRongyu'", TextView.class);
    target.tvXingyu = Utils.findRequiredViewAsType(source, R.id.tv_xingyu, "field 'tvXingyu'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayoutCustom.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHomePageActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener removal with
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.civHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.rlSexBackground = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvFans = null;
    target.tvAddress = null;
    target.tvChengjiu = null;
    target.tvRongyu = null;
    target.tvXingyu = null;
    target.tablayout = null;
    target.vp = null;

    // The listeners are removed through the private copies, because target.ivBack and
    // target.tvSave were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
