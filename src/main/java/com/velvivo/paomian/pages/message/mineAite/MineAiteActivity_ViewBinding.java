/*
 * Assigns MineAiteActivity's view fields from views found by id in a source view and routes clicks
 * on iv_back to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * activity window's decor view as that source. unbind nulls every bound field and removes the
 * click listener. A second unbind throws IllegalStateException because target is already null.
 */
package com.velvivo.paomian.pages.message.mineAite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class MineAiteActivity_ViewBinding implements Unbinder {
  private MineAiteActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View ivBackClickView;

  @UiThread
  public MineAiteActivity_ViewBinding(MineAiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAiteActivity_ViewBinding(final MineAiteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first, so the same instance is both cast into ivBack and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAiteActivity target = this.target;
    // target doubles as the bound flag; nulling it before clearing the fields makes any later
    // unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.lv = null;
    target.empty = null;
    target.smartRefreshLayout = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
