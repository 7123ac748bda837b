/*
 * Binds ShoppingActivity's annotated view fields to the views with matching ids and wires the back
 * and buy views to onViewClicked. The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind also clears every bound field, so the activity no longer holds the
 * views.
 */
package com.velvivo.paomian.pages.main.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View view2131296486;

  private View view2131296318;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws if the id is missing from the layout, and its message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvMMoney = Utils.findRequiredViewAsType(source, R.id.tv_M_money, "field 'tvMMoney'", TextView.class);
    target.gvMoney = Utils.findRequiredViewAsType(source, R.id.gv_money, "field 'gvMoney'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    view2131296318 = view;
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
    ShoppingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.tvMMoney = null;
    target.gvMoney = null;
    target.btBuy = null;

    // Listeners are removed from the kept views so they stop referring to the activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
