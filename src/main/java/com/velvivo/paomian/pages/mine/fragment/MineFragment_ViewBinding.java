/*
 * Connects MineFragment's layout to the fragment's view fields and sends clicks on most of those
 * views to one handler, the fragment's onViewClicked. The constructor searches the source view for
 * each required id, casts the match to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference and attaches a debouncing click listener. unbind
 * reverses this: it nulls every target field, removes the listeners through the kept references
 * and clears target, so a second unbind throws. Create one instance per inflated view and call
 * unbind at most once.
 */
package com.velvivo.paomian.pages.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.paomian.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this one object and release every
 * binding with a single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each *ListenerView field keeps one clickable view, so unbind can still remove its listener
   * after the matching fragment field has been nulled. There are eighteen, one for every view
   * given a listener in the constructor.
   */
  private View civHeadListenerView;

  private View tvNameListenerView;

  private View ivVipListenerView;

  private View tvLevelListenerView;

  private View llLvListenerView;

  private View ivSignListenerView;

  private View tvEditListenerView;

  private View tlFriendListenerView;

  private View rlGzListenerView;

  private View rlFansListenerView;

  private View rlMemberListenerView;

  private View rlShopListenerView;

  private View rlMineTypeListenerView;

  private View rlGiftListenerView;

  private View rlXingyuListenerView;

  private View rlBindingListenerView;

  private View rlSettingListenerView;

  private View rlPhoneListenerView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. The description string names the
    // field and method, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    // castView throws if the found view is not a CircleImageView. A layout change that swaps the
    // widget type fails here, not later in the fragment.
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // Kept so unbind can detach the listener without reading target.civHead, which unbind has
    // already nulled by then.
    civHeadListenerView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // it forwards a click to doClick, so a double tap opens at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method with the view that was clicked, so
        // onViewClicked has to tell the sources apart from that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvScore gets no click listener. findRequiredViewAsType does the lookup and cast in one step,
    // and no ListenerView field is needed.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    tvLevelListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llLv is cast to LinearLayout, unlike the RelativeLayout rows further down. The XML element
    // for ll_lv must match this type or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_lv, "field 'llLv' and method 'onViewClicked'");
    target.llLv = Utils.castView(view, R.id.ll_lv, "field 'llLv'", LinearLayout.class);
    llLvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same pattern repeats for every row container from tl_friend to rl_phone: cast to
    // RelativeLayout, keep the reference, attach a listener that goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tl_friend, "field 'tlFriend' and method 'onViewClicked'");
    target.tlFriend = Utils.castView(view, R.id.tl_friend, "field 'tlFriend'", RelativeLayout.class);
    tlFriendListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onViewClicked'");
    target.rlGz = Utils.castView(view, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
    rlGzListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlFans' and method 'onViewClicked'");
    target.rlFans = Utils.castView(view, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    rlFansListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onViewClicked'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    rlMemberListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_type, "field 'rlMineType' and method 'onViewClicked'");
    target.rlMineType = Utils.castView(view, R.id.rl_mine_type, "field 'rlMineType'", RelativeLayout.class);
    rlMineTypeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gift, "field 'rlGift' and method 'onViewClicked'");
    target.rlGift = Utils.castView(view, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    rlGiftListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xingyu, "field 'rlXingyu' and method 'onViewClicked'");
    target.rlXingyu = Utils.castView(view, R.id.rl_xingyu, "field 'rlXingyu'", RelativeLayout.class);
    rlXingyuListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_binding, "field 'rlBinding' and method 'onViewClicked'");
    target.rlBinding = Utils.castView(view, R.id.rl_binding, "field 'rlBinding'", RelativeLayout.class);
    rlBindingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four text views only display values. They get no listener, so unbind only nulls their
    // fields.
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is set to
    // null below.
    MineFragment target = this.target;
    // A second unbind, or an unbind after a failed constructor left target unset, fails here
    // before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the view tree can be
    // released while the fragment instance lives on.
    target.civHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvScore = null;
    target.tvLevel = null;
    target.llLv = null;
    target.ivSign = null;
    target.tvEdit = null;
    target.tlFriend = null;
    target.rlGz = null;
    target.rlFans = null;
    target.rlMember = null;
    target.rlShop = null;
    target.rlMineType = null;
    target.rlGift = null;
    target.rlXingyu = null;
    target.rlBinding = null;
    target.rlSetting = null;
    target.rlPhone = null;
    target.tvFriend = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvMoney = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the fragment
    // reachable from the view. setOnClickListener(null) breaks that link, then the kept reference
    // is dropped too.
    civHeadListenerView.setOnClickListener(null);
    civHeadListenerView = null;
    tvNameListenerView.setOnClickListener(null);
    tvNameListenerView = null;
    ivVipListenerView.setOnClickListener(null);
    ivVipListenerView = null;
    tvLevelListenerView.setOnClickListener(null);
    tvLevelListenerView = null;
    llLvListenerView.setOnClickListener(null);
    llLvListenerView = null;
    ivSignListenerView.setOnClickListener(null);
    ivSignListenerView = null;
    tvEditListenerView.setOnClickListener(null);
    tvEditListenerView = null;
    tlFriendListenerView.setOnClickListener(null);
    tlFriendListenerView = null;
    rlGzListenerView.setOnClickListener(null);
    rlGzListenerView = null;
    rlFansListenerView.setOnClickListener(null);
    rlFansListenerView = null;
    rlMemberListenerView.setOnClickListener(null);
    rlMemberListenerView = null;
    rlShopListenerView.setOnClickListener(null);
    rlShopListenerView = null;
    rlMineTypeListenerView.setOnClickListener(null);
    rlMineTypeListenerView = null;
    rlGiftListenerView.setOnClickListener(null);
    rlGiftListenerView = null;
    rlXingyuListenerView.setOnClickListener(null);
    rlXingyuListenerView = null;
    rlBindingListenerView.setOnClickListener(null);
    rlBindingListenerView = null;
    rlSettingListenerView.setOnClickListener(null);
    rlSettingListenerView = null;
    rlPhoneListenerView.setOnClickListener(null);
    rlPhoneListenerView = null;
  }
}
