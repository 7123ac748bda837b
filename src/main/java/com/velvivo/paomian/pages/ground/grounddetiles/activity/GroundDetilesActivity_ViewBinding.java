/*
 * Binds GroundDetilesActivity's view fields to views under a root and sends clicks on nine of them
 * to the activity's onViewClicked. Every view is required: a missing id or a wrong type throws
 * with the field name in the message. The clickable views are kept in fields of their own so that
 * unbind can remove their listeners after nulling every activity field. unbind may run only once.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;
import com.velvivo.paomian.view.ShapeImageView;
import com.velvivo.paomian.view.TextEditTextView;

public class GroundDetilesActivity_ViewBinding implements Unbinder {
  private GroundDetilesActivity target;

  /**
   * One field per clickable view, set together with its listener in the constructor; unbind uses
   * them to call setOnClickListener(null).
   */
  private View view2131296486;
  private View view2131296509;
  private View view2131296584;
  private View view2131296336;
  private View view2131296565;
  private View view2131296940;
  private View view2131296515;
  private View view2131296938;
  private View view2131296946;

  @UiThread
  public GroundDetilesActivity_ViewBinding(GroundDetilesActivity target) {
    // With only the activity, the decor view is the search root, so setContentView must already
    // have run or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundDetilesActivity_ViewBinding(final GroundDetilesActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first, because the same object is cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    // Kept for unbind; the other eight clickable views follow the same three steps of find, cast
    // and keep.
    view2131296486 = view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances and re-enables it on
    // the next main-thread post, so of two taps in the same frame on any of these views only the
    // first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked must tell the nine views apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phote, "field 'ivPhote' and method 'onViewClicked'");
    target.ivPhote = Utils.castView(view, R.id.iv_phote, "field 'ivPhote'", ShapeImageView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no kept reference.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The field nineGv is bound to id nine_rv, so the field and id names differ here.
    target.nineGv = Utils.findRequiredViewAsType(source, R.id.nine_rv, "field 'nineGv'", NineGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    // The like area ll_zan is clickable, while ivZan and tvZan are only bound.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPlNumber = Utils.findRequiredViewAsType(source, R.id.tv_pl_number, "field 'tvPlNumber'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    // bt_send is clickable; the text box etEdit bound below has no listener here.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", TextEditTextView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    // ll_gift and rl_gift_people (field rlGift, bound further down) are separate clickable views,
    // both reporting to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field iv_dialog keeps the layout id's spelling, unlike the other fields.
    target.iv_dialog = Utils.findRequiredViewAsType(source, R.id.iv_dialog, "field 'iv_dialog'", ImageView.class);
    // rl_dialog takes clicks while iv_dialog above does not.
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog' and method 'onViewClicked'");
    target.rlDialog = Utils.castView(view, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRecordShapeGroud = Utils.findRequiredViewAsType(source, R.id.rl_record_shape_groud, "field 'rlRecordShapeGroud'", RelativeLayout.class);
    target.tvRecordTimeShape = Utils.findRequiredViewAsType(source, R.id.tv_record_time_shape, "field 'tvRecordTimeShape'", TextView.class);
    // Of the four record views, iv_record_anim and rl_delete_record take clicks;
    // rl_record_shape_groud and tv_record_time_shape are display only.
    view = Utils.findRequiredView(source, R.id.iv_record_anim, "field 'ivRecordAnim' and method 'onViewClicked'");
    target.ivRecordAnim = Utils.castView(view, R.id.iv_record_anim, "field 'ivRecordAnim'", ImageView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_record, "field 'rlDeleteRecord' and method 'onViewClicked'");
    target.rlDeleteRecord = Utils.castView(view, R.id.rl_delete_record, "field 'rlDeleteRecord'", RelativeLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSexBackground = Utils.findRequiredViewAsType(source, R.id.rl_sex_background, "field 'rlSexBackground'", RelativeLayout.class);
    // Field rlGift takes id rl_gift_people, so the field and id names differ here.
    view = Utils.findRequiredView(source, R.id.rl_gift_people, "field 'rlGift' and method 'onViewClicked'");
    target.rlGift = Utils.castView(view, R.id.rl_gift_people, "field 'rlGift'", RelativeLayout.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundDetilesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so a repeat call always fails at the check.
    this.target = null;

    // Every bound field is set to null so the activity holds no reference to the layout after
    // unbind.
    target.ivBack = null;
    target.ivPhote = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.nineGv = null;
    target.listView = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.gv = null;
    target.iv1 = null;
    target.tvGift = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.sv = null;
    target.ll = null;
    target.smartRefreshLayout = null;
    target.tvPlNumber = null;
    target.tvPinglun = null;
    target.btSend = null;
    target.etEdit = null;
    target.llPinglun = null;
    target.llGift = null;
    target.iv_dialog = null;
    target.rlDialog = null;
    target.rlRecordShapeGroud = null;
    target.tvRecordTimeShape = null;
    target.ivRecordAnim = null;
    target.rlDeleteRecord = null;
    target.rlSexBackground = null;
    target.rlGift = null;

    // Each listener captured target, so it is removed from its view. All nine kept views are
    // non-null here, since the constructor either set every one or threw.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
  }
}
