/*
 * Connects the layout's views to the activity's fields and routes their clicks. The constructor
 * looks up each required view by id under the given root, which is the window's decor view in the
 * one-argument form, and casts it to the field's type. For the eight clickable views it installs a
 * listener that forwards to onViewClicked, and it keeps each of those views in its own field so
 * unbind can detach the listener. unbind clears all of this once; a second call throws.
 */
package com.velvivo.paomian.pages.login.fillinfomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FillImformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks a binding already cleared.
   */
  private FillImformationActivity target;

  /**
   * Each field of this kind keeps one clickable view so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  private View view2131296486;

  private View view2131296369;

  private View view2131296334;

  private View view2131297128;

  private View view2131297194;

  private View view2131297104;

  private View view2131297198;

  private View view2131297110;

  @UiThread
  public FillImformationActivity_ViewBinding(FillImformationActivity target) {
    // Binds against the whole window, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillImformationActivity_ViewBinding(final FillImformationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once with the given description naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled. It passes the clicked view on, and onViewClicked picks its branch by that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name field, the title and the save label get no click listener, so no view field is kept
    // for them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tall, "field 'tvTall' and method 'onViewClicked'");
    target.tvTall = Utils.castView(view, R.id.tv_tall, "field 'tvTall'", TextView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heavy, "field 'tvHeavy' and method 'onViewClicked'");
    target.tvHeavy = Utils.castView(view, R.id.tv_heavy, "field 'tvHeavy'", TextView.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131297110 = view;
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
    FillImformationActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field on the activity, so later use of a field after unbind sees null.
    target.tvTitle = null;
    target.ivBack = null;
    target.civHead = null;
    target.etName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTall = null;
    target.tvHeavy = null;
    target.btNext = null;
    target.tvSave = null;
    target.tvCity = null;

    // Each listener holds the activity through target, so removing it before dropping the view
    // stops the view from keeping the activity reachable.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
