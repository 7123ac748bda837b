/*
 * Binds GetCashActivity's title bar, honour text, grid, bank name, cash button and bind-card row.
 * Four of these views send clicks to the activity's onViewClicked through debouncing listeners.
 * Each clickable view is also kept in a private field so unbind can detach its listener after
 * nulling the activity's fields. Unbinding twice throws IllegalStateException.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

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

public class GetCashActivity_ViewBinding implements Unbinder {
  private GetCashActivity target;

  /**
   * Private copies of the four clickable views, used only by unbind to remove their listeners.
   */
  private View ivBackView;

  private View tvSaveView;

  private View btCashView;

  private View llBindCardView;

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target) {
    // Uses the window's decor view as source, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCashActivity_ViewBinding(final GetCashActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a separate lookup and cast, so the raw view can be kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Display-only views use the combined lookup and cast.
    target.tvHonur = Utils.findRequiredViewAsType(source, R.id.tv_honur, "field 'tvHonur'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // The cash button shares the activity's single click method, which must tell the views apart
    // by id.
    view = Utils.findRequiredView(source, R.id.bt_cash, "field 'btCash' and method 'onViewClicked'");
    target.btCash = Utils.castView(view, R.id.bt_cash, "field 'btCash'", Button.class);
    btCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind-card row goes to the same onViewClicked as the other three.
    view = Utils.findRequiredView(source, R.id.ll_bind_card, "field 'llBindCard' and method 'onViewClicked'");
    target.llBindCard = Utils.castView(view, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    llBindCardView = view;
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
    GetCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind fails the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tvHonur = null;
    target.gv = null;
    target.tvBankName = null;
    target.btCash = null;
    target.llBindCard = null;

    // Uses the private copies, since the target's fields were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    btCashView.setOnClickListener(null);
    btCashView = null;
    llBindCardView.setOnClickListener(null);
    llBindCardView = null;
  }
}
