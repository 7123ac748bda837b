/*
 * Connects the photo wall fragment's four view fields to views found under a root view, and clears
 * them again on unbind. Constructing it fills the fields; unbind may run only once.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class MinePhotoWallFragment_ViewBinding implements Unbinder {
  private MinePhotoWallFragment target;

  @UiThread
  public MinePhotoWallFragment_ViewBinding(MinePhotoWallFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the given class, and
    // the message names the field.
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePhotoWallFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment must not touch them after unbind.
    target.gvPhoto = null;
    target.tvEdit = null;
    target.smartRefreshLayout = null;
    target.empty = null;
  }
}
