/*
 * Connects the single image field of a photo wall holder to its view and clears it again. The
 * constructor looks up id iv in the row and casts it to ShapeImageView, throwing if the view is
 * absent. unbind nulls the field and fails if it is called twice.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.ShapeImageView;

public class PhotoWallAdapter$WallViewHolder_ViewBinding implements Unbinder {
  private PhotoWallAdapter.WallViewHolder target;

  @UiThread
  public PhotoWallAdapter$WallViewHolder_ViewBinding(PhotoWallAdapter.WallViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ShapeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWallAdapter.WallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
