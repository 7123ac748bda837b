/*
 * Connects SetTagActivity's annotated fields to views in its layout and routes clicks on the back
 * and next views to onViewClicked. The constructor looks up each id under the given root view, and
 * unbind undoes every field assignment and listener it set.
 */
package com.velvivo.paomian.pages.login.settag.activity;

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

public class SetTagActivity_ViewBinding implements Unbinder {
  private SetTagActivity target;

  private View ivBackView;
  private View btNextView;

  @UiThread
  public SetTagActivity_ViewBinding(SetTagActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTagActivity_ViewBinding(final SetTagActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view is of the wrong type, naming
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flowlayout_tag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'flowlayout_tag'", TagFlowLayout.class);
    target.flowlayout_sex = Utils.findRequiredViewAsType(source, R.id.flowlayout_sex, "field 'flowlayout_sex'", TagFlowLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTagActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.flowlayout_tag = null;
    target.flowlayout_sex = null;
    target.tvSave = null;
    target.btNext = null;

    // The views may outlive the activity, so their listeners are removed to drop the references
    // back to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
