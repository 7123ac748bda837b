/*
 * Connects a SendFriendRequestActivity to its layout. Each field is looked up by id and cast to
 * its type. The back and send views get debouncing click listeners that call onViewClicked, and
 * are kept so unbind can remove those listeners after nulling the fields.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendFriendRequestActivity_ViewBinding implements Unbinder {
  private SendFriendRequestActivity target;

  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public SendFriendRequestActivity_ViewBinding(SendFriendRequestActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFriendRequestActivity_ViewBinding(final SendFriendRequestActivity target, View source) {
    this.target = target;

    View view;
    // The title has no click handler, so only the field is set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Here iv_back must be a RelativeLayout, or castView throws.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so the send
    // request is not built twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_m_money, "field 'tvMoney'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFriendRequestActivity target = this.target;
    // Releasing twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.civHead = null;
    target.tvName = null;
    target.etMsg = null;
    target.tvMoney = null;
    target.gv = null;

    // Removing the listeners drops their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
