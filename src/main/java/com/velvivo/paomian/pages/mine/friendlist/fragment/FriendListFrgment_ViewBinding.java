/*
 * Binds FriendListFrgment's search EditText and RecyclerView from the fragment's view, and nulls
 * them on unbind. There are no click handlers. Each id must be in the layout, or construction
 * throws.
 */
package com.velvivo.paomian.pages.mine.friendlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

public class FriendListFrgment_ViewBinding implements Unbinder {
  private FriendListFrgment target;

  @UiThread
  public FriendListFrgment_ViewBinding(FriendListFrgment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListFrgment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rv = null;
  }
}
