/*
 * Connects an EditInfoActivity to its layout. The constructor finds each view by id under the
 * given root and stores it in the matching field of the activity; ten of them (the back, nick
 * name, head, sex, age, address, tall, weight, love type and tag views) also get a debouncing
 * click listener that hands the clicked view to onViewClicked. unbind clears every field, detaches
 * those ten listeners and forgets the activity, so it can run only once.
 */
package com.velvivo.paomian.pages.mine.editInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
   */
  private EditInfoActivity target;

  /**
   * Each of these ten keeps the clicked view so unbind can remove its listener even after the
   * activity's field is nulled.
   */
  private View ivBackView;

  private View rlNickNameView;

  private View civHeadView;

  private View rlSexView;

  private View rlAgeView;

  private View rlAddressView;

  private View rlTallView;

  private View rlWeightView;

  private View rlLoveTypeView;

  private View rlTagView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches the window decor view, so it only works once the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the type, and the text
    // describes the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // Every listener forwards the view it got, so onViewClicked can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicking the nickname row is routed to the same handler as the back button.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onViewClicked'");
    target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so only its field is set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The head image is clickable and bound as a CircleImageView.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display text views such as nickname and sex are bound separately from the rows that take
    // clicks.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // Age, address, tall, weight and love type each pair a text view with a clickable row, bound
    // in the same two steps.
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTall = Utils.findRequiredViewAsType(source, R.id.tv_tall, "field 'tvTall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tall, "field 'rlTall' and method 'onViewClicked'");
    target.rlTall = Utils.castView(view, R.id.rl_tall, "field 'rlTall'", RelativeLayout.class);
    rlTallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoveType = Utils.findRequiredViewAsType(source, R.id.tv_love_type, "field 'tvLoveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_love_type, "field 'rlLoveType' and method 'onViewClicked'");
    target.rlLoveType = Utils.castView(view, R.id.rl_love_type, "field 'rlLoveType'", RelativeLayout.class);
    rlLoveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag row has a listener but no matching text view is bound here.
    view = Utils.findRequiredView(source, R.id.rl_tag, "field 'rlTag' and method 'onViewClicked'");
    target.rlTag = Utils.castView(view, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSave is bound without a listener here, unlike on the nickname screen, so clicks on it do
    // not reach onViewClicked through this binding.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // llIv has no listener; it is only stored in the field.
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, since this.target is already null at this point.
    target.ivBack = null;
    target.rlNickName = null;
    target.tvTitle = null;
    target.civHead = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvAge = null;
    target.rlAge = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvTall = null;
    target.rlTall = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.tvLoveType = null;
    target.rlLoveType = null;
    target.rlTag = null;
    target.tvSave = null;
    target.llIv = null;

    // Only the ten views that got listeners are cleared here; the others never had one set by this
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlTallView.setOnClickListener(null);
    rlTallView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    rlLoveTypeView.setOnClickListener(null);
    rlLoveTypeView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
  }
}
