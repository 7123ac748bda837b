/*
 * Butter Knife binding for SendGiftAdapter.MyViewHolder. Its constructor finds shape_iv in the row
 * view and stores it in the holder's shapeIv, failing when that view is absent or of another type.
 * unbind clears the field and may run only once.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.ShapeImageView;

public class SendGiftAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendGiftAdapter.MyViewHolder target;

  @UiThread
  public SendGiftAdapter$MyViewHolder_ViewBinding(SendGiftAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.shapeIv = Utils.findRequiredViewAsType(source, R.id.shape_iv, "field 'shapeIv'", ShapeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapeIv = null;
  }
}
