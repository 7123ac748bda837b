/*
 * Connects FillSexActivity's annotated fields to the views in its layout and routes clicks on the
 * enter button to onViewClicked. The constructor looks up each view by id in the source view and
 * assigns it to the activity. It keeps the enter button view so its listener can be removed later.
 * unbind reverses this by nulling every field and the listener, and it may run only once per
 * binding.
 */
package com.velvivo.paomian.pages.login.fillinfomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class FillSexActivity_ViewBinding implements Unbinder {
  private FillSexActivity target;

  private View view2131296325;

  @UiThread
  public FillSexActivity_ViewBinding(FillSexActivity target) {
    // The search root is the activity window's decor view, so the views are found only after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillSexActivity_ViewBinding(final FillSexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked, so a layout that lacks one of these ids, or holds
    // a different view class under it, fails here and not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'btEnter' and method 'onViewClicked'");
    target.btEnter = Utils.castView(view, R.id.bt_enter, "field 'btEnter'", Button.class);
    view2131296325 = view;
    // The debouncing listener drops rapid repeated taps, which limits duplicate submits from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillSexActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.rbGirl = null;
    target.rbBoy = null;
    target.rgSex = null;
    target.btCancel = null;
    target.btEnter = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
