/*
 * Connects Mainfragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in the fragment's field. It gives the seven clickable views a debouncing listener
 * that forwards to onViewClicked. Those clickable views are also kept here, so unbind can detach
 * their listeners after clearing the fragment's fields. unbind may run only once; a second call
 * throws.
 */
package com.velvivo.paomian.pages.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;
import com.velvivo.paomian.view.TabLayoutCustom;

public class Mainfragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to catch a repeated call.
   */
  private Mainfragment target;

  /**
   * This and the six fields below are held so unbind can remove each listener even after the
   * matching fragment field has been cleared.
   */
  private View seeView;
  private View searchView;
  private View friendView;
  private View imRoomView;
  private View rankingView;
  private View gameView;
  private View blackView;

  @UiThread
  public Mainfragment_ViewBinding(final Mainfragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the id is missing from source, so
    // a layout without one of these ids fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.see, "field 'see' and method 'onViewClicked'");
    // The view is looked up once and then cast, because the same object serves as both the
    // fragment field and the click source.
    target.see = Utils.castView(view, R.id.see, "field 'see'", RelativeLayout.class);
    seeView = view;
    // The debouncing listener filters rapid repeat clicks before the fragment's own isFastClick
    // check also runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayoutCustom.class);
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_im_room, "field 'llImRoom' and method 'onViewClicked'");
    target.llImRoom = Utils.castView(view, R.id.ll_im_room, "field 'llImRoom'", LinearLayout.class);
    imRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ranking, "field 'llRanking' and method 'onViewClicked'");
    target.llRanking = Utils.castView(view, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'llGame' and method 'onViewClicked'");
    target.llGame = Utils.castView(view, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black, "field 'llBlack' and method 'onViewClicked'");
    target.llBlack = Utils.castView(view, R.id.ll_black, "field 'llBlack'", LinearLayout.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mainfragment target = this.target;
    // Because target is cleared before the fields are reset, a second unbind hits this check
    // instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.see = null;
    target.tvSave = null;
    target.search = null;
    target.viewpager = null;
    target.tablayout = null;
    target.llFriend = null;
    target.llImRoom = null;
    target.llRanking = null;
    target.llGame = null;
    target.llBlack = null;
    target.llHead = null;

    // Each listener captures the fragment, so removing them keeps the views from holding the
    // fragment reachable after unbinding.
    seeView.setOnClickListener(null);
    seeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    imRoomView.setOnClickListener(null);
    imRoomView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    blackView.setOnClickListener(null);
    blackView = null;
  }
}
