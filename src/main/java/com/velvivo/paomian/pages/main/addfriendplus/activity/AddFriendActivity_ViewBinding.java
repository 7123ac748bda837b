/*
 * Binds an AddFriendActivity's views to its annotated fields and routes clicks to onViewClicked,
 * and undoes both in unbind. The constructor looks up each view under the given root, casts it to
 * the field's type, and keeps the six clickable views in fields so unbind can detach their
 * listeners. unbind works once only; a second call finds target null and throws
 * IllegalStateException.
 */
package com.velvivo.paomian.pages.main.addfriendplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.flingswipe.SwipeFlingAdapterView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private AddFriendActivity target;

  /**
   * Keeps the iv_back view for unbind; the five fields below do the same for iv_pic, iv_xin,
   * iv_unlike, iv_like and iv_super_like.
   */
  private View view7f0900e6;

  private View view7f0900ff;

  private View view7f09010e;

  private View view7f09010b;

  private View view7f0900f9;

  private View view7f090108;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the window's decor view as root, so every required id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup; the description string names the field in the exception thrown when the
    // view is absent or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    view7f0900e6 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xin, "field 'ivXin' and method 'onViewClicked'");
    target.ivXin = Utils.castView(view, R.id.iv_xin, "field 'ivXin'", ImageView.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // swipview gets no click listener, only its field.
    target.swipview = Utils.findRequiredViewAsType(source, R.id.swipview, "field 'swipview'", SwipeFlingAdapterView.class);
    view = Utils.findRequiredView(source, R.id.iv_unlike, "field 'ivUnlike' and method 'onViewClicked'");
    target.ivUnlike = Utils.castView(view, R.id.iv_unlike, "field 'ivUnlike'", CircleImageView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", CircleImageView.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_super_like, "field 'ivSuperLike' and method 'onViewClicked'");
    target.ivSuperLike = Utils.castView(view, R.id.iv_super_like, "field 'ivSuperLike'", CircleImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    // Copying target to a local lets the field be cleared first while the views are still nulled
    // through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivPic = null;
    target.ivXin = null;
    target.swipview = null;
    target.ivUnlike = null;
    target.ivLike = null;
    target.ivSuperLike = null;

    // Removing each listener drops the view's reference to the activity held by that listener.
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
