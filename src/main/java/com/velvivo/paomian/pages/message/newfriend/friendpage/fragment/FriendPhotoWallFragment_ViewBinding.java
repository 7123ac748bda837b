/*
 * Connects a FriendPhotoWallFragment to its inflated view. It sets a GridView field and a
 * SmartRefreshLayout field by id, and unbind clears both exactly once.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class FriendPhotoWallFragment_ViewBinding implements Unbinder {
  private FriendPhotoWallFragment target;

  @UiThread
  public FriendPhotoWallFragment_ViewBinding(FriendPhotoWallFragment target, View source) {
    this.target = target;

    // gv_photo must be a GridView in the layout, or the typed lookup throws.
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendPhotoWallFragment target = this.target;
    // Throws on a second release. Clearing target first is what makes repeat calls detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPhoto = null;
    target.smartRefreshLayout = null;
  }
}
