/*
 * Connects EditTagActivity's annotated fields to views in its layout and routes taps on the back
 * and next views to onViewClicked. The constructor looks up each view by id, and a missing
 * required view makes it fail at once. unbind reverses this: it nulls every bound field and
 * detaches both click listeners, and it can run only once.
 */
package com.velvivo.paomian.pages.mine.editInfo.settag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditTagActivity_ViewBinding implements Unbinder {
  private EditTagActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131296486;

  /**
   * Keeps the next view so unbind can detach its listener.
   */
  private View view2131296334;

  @UiThread
  public EditTagActivity_ViewBinding(EditTagActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTagActivity_ViewBinding(final EditTagActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has
    // finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowlayout_tag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'flowlayout_tag'", TagFlowLayout.class);
    target.flowlayout_sex = Utils.findRequiredViewAsType(source, R.id.flowlayout_sex, "field 'flowlayout_sex'", TagFlowLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTagActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.flowlayout_tag = null;
    target.flowlayout_sex = null;
    target.tvSave = null;
    target.btNext = null;

    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
