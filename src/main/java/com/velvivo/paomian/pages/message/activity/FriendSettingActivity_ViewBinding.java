/*
 * Connects FriendSettingActivity's view fields to the views with matching ids inside a source
 * view, and sends clicks from six of those views to its onViewClicked. The constructor fills the
 * fields and registers the listeners, and keeps each clickable view so that unbind can later set
 * the fields to null and remove the listeners. unbind works once per binding, and a second call
 * throws IllegalStateException.
 */
package com.velvivo.paomian.pages.message.activity;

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
import com.velvivo.paomian.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private FriendSettingActivity target;

  /**
   * Each of the six view fields declared from here on keeps one view that received a click
   * listener, so that unbind can remove that listener without looking the view up again.
   */
  private View view2131296486;

  private View view2131296967;

  private View view2131296937;

  private View view2131296925;

  private View view2131296931;

  private View view2131296324;

  @UiThread
  public FriendSettingActivity_ViewBinding(FriendSettingActivity target) {
    // With no source view given, the activity window's decor view is used, so the layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSettingActivity_ViewBinding(final FriendSettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field when no view has this id or its type
    // does not match, so a missing layout view shows up at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found first as plain Views and cast afterwards, because the same
    // instance is needed for the field, for the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view2131296486 = view;
    // Butterknife's debouncing listener drops repeat clicks that arrive too quickly, then hands
    // the clicked view to onViewClicked, which chooses an action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSave, tvName, civHead and the two switches are bound as fields only and get no click
    // listener here; the switches get their change listeners in the activity.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.sbImTop = Utils.findRequiredViewAsType(source, R.id.sb_im_top, "field 'sbImTop'", SwitchButton.class);
    target.sbImNoTellMe = Utils.findRequiredViewAsType(source, R.id.sb_im_no_tell_me, "field 'sbImNoTellMe'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_set_nickname, "field 'rlSetNickname' and method 'onViewClicked'");
    target.rlSetNickname = Utils.castView(view, R.id.rl_set_nickname, "field 'rlSetNickname'", RelativeLayout.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_message, "field 'rlCleanMessage' and method 'onViewClicked'");
    target.rlCleanMessage = Utils.castView(view, R.id.rl_clean_message, "field 'rlCleanMessage'", RelativeLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_Report, "field 'rlReport'", RelativeLayout.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_friend, "field 'btDeleteFriend' and method 'onViewClicked'");
    target.btDeleteFriend = Utils.castView(view, R.id.bt_delete_friend, "field 'btDeleteFriend'", Button.class);
    view2131296324 = view;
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
    FriendSettingActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of setting fields to
    // null twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity fields to null drops the references to views after unbinding, so any
    // use of them from then on hits null.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.tvName = null;
    target.civHead = null;
    target.sbImTop = null;
    target.sbImNoTellMe = null;
    target.rlSetNickname = null;
    target.rlCleanMessage = null;
    target.rlReport = null;
    target.rlBlack = null;
    target.btDeleteFriend = null;

    // Listeners are removed before the kept views are released, so the views no longer call back
    // into the activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
