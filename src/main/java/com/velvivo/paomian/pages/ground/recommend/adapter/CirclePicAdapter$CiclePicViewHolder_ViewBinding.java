/*
 * Binds the holder's image view to its item layout and clears that binding again. The constructor
 * finds iv_pic inside the source view and stores it on the holder. unbind sets that field back to
 * null and drops the holder reference, so it can run only once per binding.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class CirclePicAdapter$CiclePicViewHolder_ViewBinding implements Unbinder {
  private CirclePicAdapter.CiclePicViewHolder target;

  @UiThread
  public CirclePicAdapter$CiclePicViewHolder_ViewBinding(CirclePicAdapter.CiclePicViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePicAdapter.CiclePicViewHolder target = this.target;
    // The first unbind already set target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
