/*
 * Stores PhotoWallDetailsActivity's back button, title, grid and empty text on the activity and
 * sends taps on back to the no-argument onViewClicked. The one-argument constructor binds against
 * the window's decor view. unbind clears the fields and the listener, and it throws on a second
 * call.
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
 * Binds PhotoWallDetailsActivity's title bar, grid and empty text; back goes to onViewClicked.
 */
public class PhotoWallDetailsActivity_ViewBinding implements Unbinder {
  private PhotoWallDetailsActivity target;

  /**
   * Kept only so that unbind can remove the back listener.
   */
  private View viewIvBack;

  @UiThread
  public PhotoWallDetailsActivity_ViewBinding(PhotoWallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoWallDetailsActivity_ViewBinding(final PhotoWallDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // One lookup serves both the field and the click; castView throws if the view is not a
    // RelativeLayout.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWallDetailsActivity target = this.target;
    // A second unbind fails here, because the first one left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.gvPhoto = null;
    target.tvEmpty = null;

    // Removing the listener releases its hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
