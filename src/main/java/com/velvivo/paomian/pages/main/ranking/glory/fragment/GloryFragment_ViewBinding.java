/*
 * Connects GloryFragment's annotated fields and its click handler to the views of an inflated
 * layout, and later undoes that. The constructor looks up each id in the source view and casts it
 * to the field's type. For the three podium layouts it also keeps the view and attaches a
 * debouncing listener that forwards to onViewClicked. unbind clears every field and detaches those
 * listeners, and it may run only once per binding.
 */
package com.velvivo.paomian.pages.main.ranking.glory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class GloryFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private GloryFragment target;

  /**
   * The three click-target views are kept so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View view2131296981;

  private View view2131296948;

  private View view2131296977;

  @UiThread
  public GloryFragment_ViewBinding(final GloryFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired variants throw if the id is missing from the layout, so a renamed or
    // removed view fails here at bind time rather than later as a NullPointerException; the
    // description string names the field in that error.
    target.ivYingHead = Utils.findRequiredViewAsType(source, R.id.iv_ying_head, "field 'ivYingHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yin, "field 'rlYin' and method 'onViewClicked'");
    target.rlYin = Utils.castView(view, R.id.rl_yin, "field 'rlYin'", RelativeLayout.class);
    view2131296981 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a podium slot
    // opens one home page instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJinHead = Utils.findRequiredViewAsType(source, R.id.iv_jin_head, "field 'ivJinHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jin, "field 'rlJin' and method 'onViewClicked'");
    target.rlJin = Utils.castView(view, R.id.rl_jin, "field 'rlJin'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTongHead = Utils.findRequiredViewAsType(source, R.id.iv_tong_head, "field 'ivTongHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tong, "field 'rlTong' and method 'onViewClicked'");
    target.rlTong = Utils.castView(view, R.id.rl_tong, "field 'rlTong'", RelativeLayout.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvYingName = Utils.findRequiredViewAsType(source, R.id.tv_ying_name, "field 'tvYingName'", TextView.class);
    target.tvYingMoney = Utils.findRequiredViewAsType(source, R.id.tv_ying_money, "field 'tvYingMoney'", TextView.class);
    target.tvJingName = Utils.findRequiredViewAsType(source, R.id.tv_jing_name, "field 'tvJingName'", TextView.class);
    target.tvJinMoney = Utils.findRequiredViewAsType(source, R.id.tv_jin_money, "field 'tvJinMoney'", TextView.class);
    target.tvTongName = Utils.findRequiredViewAsType(source, R.id.tv_tong_name, "field 'tvTongName'", TextView.class);
    target.tvTongMoney = Utils.findRequiredViewAsType(source, R.id.tv_tong_money, "field 'tvTongMoney'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GloryFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYingHead = null;
    target.rlYin = null;
    target.ivJinHead = null;
    target.rlJin = null;
    target.ivTongHead = null;
    target.rlTong = null;
    target.rl1 = null;
    target.listview = null;
    target.ivMineHead = null;
    target.tvYingName = null;
    target.tvYingMoney = null;
    target.tvJingName = null;
    target.tvJinMoney = null;
    target.tvTongName = null;
    target.tvTongMoney = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the stored views because the fragment fields were nulled
    // above; otherwise the anonymous listeners would keep the views holding on to the captured
    // fragment.
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
