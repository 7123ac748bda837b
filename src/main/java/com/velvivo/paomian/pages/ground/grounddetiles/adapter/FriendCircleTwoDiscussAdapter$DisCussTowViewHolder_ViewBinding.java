/*
 * Binds the discussion-row holder's three fields to views looked up by id in the row, and clears
 * them again on unbind. The constructor fills the fields. unbind() hands the views back by setting
 * them to null, and a second call fails.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendCircleTwoDiscussAdapter$DisCussTowViewHolder_ViewBinding implements Unbinder {
  private FriendCircleTwoDiscussAdapter.DisCussTowViewHolder target;

  @UiThread
  public FriendCircleTwoDiscussAdapter$DisCussTowViewHolder_ViewBinding(
      FriendCircleTwoDiscussAdapter.DisCussTowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or holds another widget type, so a
    // layout mismatch fails when the holder is made rather than later at bind time.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCircleTwoDiscussAdapter.DisCussTowViewHolder target = this.target;
    // target is set to null right after this check, so the binding can be released only once; a
    // second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvMessage = null;
  }
}
