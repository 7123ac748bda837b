/*
 * Looks up PhotoWallActivity's back button, title, upload text, grid and empty text, stores them
 * on the activity, and routes taps on back and upload to onViewClicked with the tapped view. The
 * one-argument constructor binds against the window's decor view. unbind nulls those fields and
 * detaches both listeners, and it throws if it is called again.
 */
package com.velvivo.paomian.pages.main.addfriendplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

/**
 * Binds PhotoWallActivity's title bar, grid and empty text; back and upload go to onViewClicked.
 */
public class PhotoWallActivity_ViewBinding implements Unbinder {
  private PhotoWallActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvSave;

  @UiThread
  public PhotoWallActivity_ViewBinding(PhotoWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoWallActivity_ViewBinding(final PhotoWallActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click source; castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity switches on the view's id to tell back apart from upload.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWallActivity target = this.target;
    // A second unbind fails here, because the first one left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.gvPhoto = null;
    target.tvEmpty = null;

    // Detaching the listeners releases their reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
