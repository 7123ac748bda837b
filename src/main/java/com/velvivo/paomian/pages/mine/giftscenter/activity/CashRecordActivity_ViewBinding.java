/*
 * Binds CashRecordActivity's title, back area, save text and list view from the layout, and sends
 * back-area clicks to the no-argument onViewClicked. unbind clears those fields and the listener.
 */
package com.velvivo.paomian.pages.mine.giftscenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  private View ivBackView;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity activity) {
    // The decor view is the lookup root, so this works only once the activity's content view
    // exists.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(
      final CashRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.lv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
