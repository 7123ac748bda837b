/*
 * Wires every view field of the recommend row holder to a child view found under a source view,
 * and clears those fields again on unbind. The constructor looks up each id and casts it to the
 * field's type, so the row layout must contain all 28 views with matching types. ButterKnife.bind
 * in MyViewHolder's constructor creates an instance of this class. unbind nulls the same fields
 * and may run only once per instance.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.R;
import com.velvivo.paomian.view.ShapeImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RecommendFragmentListviewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound row holder; it is set to null by unbind, and that null is how a second unbind
   * is detected.
   */
  private RecommendFragmentListviewAdapter.MyViewHolder target;

  @UiThread
  public RecommendFragmentListviewAdapter$MyViewHolder_ViewBinding(RecommendFragmentListviewAdapter.MyViewHolder target,
      View source) {
    // The holder is kept so that unbind can later clear exactly the fields assigned below.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is absent under source or
    // the view has another type, and the quoted text names the field in that message.
    target.ivPhote = Utils.findRequiredViewAsType(source, R.id.iv_phote, "field 'ivPhote'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDialog = Utils.findRequiredViewAsType(source, R.id.iv_dialog, "field 'ivDialog'", ImageView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlSexBackground = Utils.findRequiredViewAsType(source, R.id.rl_sex_background, "field 'rlSexBackground'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view with id ll is cast to RelativeLayout, so the layout must declare it as one for the
    // cast to succeed.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivRecordAnim = Utils.findRequiredViewAsType(source, R.id.iv_record_anim, "field 'ivRecordAnim'", ImageView.class);
    target.tvRecordTimeShape = Utils.findRequiredViewAsType(source, R.id.tv_record_time_shape, "field 'tvRecordTimeShape'", TextView.class);
    target.rlDeleteRecord = Utils.findRequiredViewAsType(source, R.id.rl_delete_record, "field 'rlDeleteRecord'", RelativeLayout.class);
    target.rlRecordShapeGroud = Utils.findRequiredViewAsType(source, R.id.rl_record_shape_groud, "field 'rlRecordShapeGroud'", RelativeLayout.class);
    // The field rv must be a NineGridView in the layout, while rcv below must be a RecyclerView;
    // swapping the two view types fails the cast.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", NineGridView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    // The mention row is a TagFlowLayout, so the adapter fills it through a TagAdapter instead of
    // a RecyclerView adapter.
    target.rcvAite = Utils.findRequiredViewAsType(source, R.id.rcv_aite, "field 'rcvAite'", TagFlowLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so the field can be cleared first and then used to null the
    // views.
    RecommendFragmentListviewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fields set in the constructor are nulled here; after this, any code touching the
    // holder's views gets null.
    target.ivPhote = null;
    target.tvName = null;
    target.ivDialog = null;
    target.rlDialog = null;
    target.ivSex = null;
    target.tvAge = null;
    target.rlSexBackground = null;
    target.iv1 = null;
    target.tvCity = null;
    target.tvTime = null;
    target.ll = null;
    target.tvMessage = null;
    target.ivRecordAnim = null;
    target.tvRecordTimeShape = null;
    target.rlDeleteRecord = null;
    target.rlRecordShapeGroud = null;
    target.rv = null;
    target.tvPinglun = null;
    target.llPinglun = null;
    target.tvGift = null;
    target.llGift = null;
    target.tvZan = null;
    target.llZan = null;
    target.ivZan = null;
    target.rcv = null;
    target.rlGift = null;
    target.rcvAite = null;
    target.ivVip = null;
  }
}
