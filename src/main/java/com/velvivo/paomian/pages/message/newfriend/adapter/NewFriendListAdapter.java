/*
 * Renders each new-friend entry as a row (avatar, name, age, sex badge, optional VIP mark and
 * gift, message, time and an accept button) and reports button taps by position through
 * OnItemClickListener. It reads the list handed in by reference, so the owner changes rows by
 * mutating that list and calling notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.message.newfriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.newfriend.bean.NewFriendListBean;
import com.velvivo.paomian.utils.TimeUtil;
import com.velvivo.paomian.view.ShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewFriendListAdapter extends BaseAdapter {
    private List<NewFriendListBean.ListBean> list;
    private Context context;
    public NewFriendListAdapter(List<NewFriendListBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the item, so a row's id changes when the list is cleared
        // and reloaded.
        return position;
    }

    /**
     * A recycled row brings its ViewHolder in the tag, so every view must be set on every call or
     * it keeps the previous row's value.
     */
    @Override public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder=new ViewHolder();
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it; the ListView attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_new_friend_list, parent, false);
            holder.ivHead = view.findViewById(R.id.iv_phote);
            holder.ivSex =view.findViewById(R.id.iv_sex);
            holder.tvName =view.findViewById(R.id.tv_name);
            holder.tvAge=view.findViewById(R.id.tv_age);
            holder.tvTime=view.findViewById(R.id.tv_time);
            holder.tvMessage=view.findViewById(R.id.tv_message);
            holder.rlSex=view.findViewById(R.id.rl_sex_background);
            holder.civGift=view.findViewById(R.id.civ_gift);
            holder.ivxing=view.findViewById(R.id.iv_xing);
            holder.llGift=view.findViewById(R.id.ll_gifts);
            holder.btArgee=view.findViewById(R.id.bu_argee);
            holder.tv_gift_num=view.findViewById(R.id.tv_send_num);
            holder.ivVip=view.findViewById(R.id.iv_vip);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        holder.tvName.setText(list.get(position).getUser().getNickname());
        holder.tvAge.setText(list.get(position).getUser().getAge());
        holder. tv_gift_num.setText("x"+list.get(position).getGift_number());
        // Only sex "m" takes the first set of background, icon and avatar error placeholder; every
        // other value falls to the else set. The error placeholder replaces the avatar if loading
        // fails.
        if (list.get(position).getUser().getSex().equals("m")) {
            holder.rlSex.setBackgroundResource(R.drawable.shape_male);
            holder.ivSex.setImageResource(R.mipmap.female);
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(list.get(position).getUser().getAvatarurl())
                    .apply(options)
                    .into( holder.ivHead);
        } else {
            holder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            holder.ivSex.setImageResource(R.mipmap.men);
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);

            Glide.with(context).load(list.get(position).getUser().getAvatarurl())
                    .apply(options)
                    .into(holder.ivHead);
        }
        // Only "1" counts as VIP. The else branch restores the name colour and hides the icon so a
        // recycled row does not keep them.
        if (list.get(position).getUser().getIs_vip().equals("1")) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            holder.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
            holder.ivVip.setVisibility(View.GONE);
        }
        // Any is_gift value other than "0" shows the gift block and loads gift_picurl; ivxing
        // follows the same test below.
        if(list.get(position).getIs_gift().equals("0")){
            holder.llGift.setVisibility(View.GONE);
        }else{
            holder.llGift.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getGift_picurl()).into(holder.civGift);
        }
            holder.tvMessage.setText(list.get(position).getMessage());
        if(list.get(position).getIs_gift().equals("0")) {
            holder.ivxing.setVisibility(View.GONE);
        }else{
            holder.ivxing.setVisibility(View.VISIBLE);
        }
        // States "1" to "3" set both the text and the enabled flag, so only "1" leaves the button
        // tappable. Any other value leaves the text and enabled flag the recycled row already had.
        switch (list.get(position).getState()) {
            case "1":
                holder.btArgee.setText("接受");
                holder.btArgee.setEnabled(true);
                break;
            case "2":
                holder.btArgee.setText("已接收");
                holder.btArgee.setEnabled(false);
                break;
            case "3":
                holder.btArgee.setText("被拒绝");
                holder.btArgee.setEnabled(false);
                break;
        }
        // ctime is multiplied by 1000L before conversion, so it is treated as seconds; the long
        // literal keeps the product in long arithmetic.
        holder.tvTime.setText(TimeUtil.convertToDate(list.get(position).getCtime()*1000L));
        // A new listener is set on each bind so the captured position matches the row now shown.
        // Taps made before setButtonOnclick is called are dropped by the null check.
        holder.btArgee.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        return view;
    }
    /**
     * The single receiver for accept taps; it stays null until setButtonOnclick is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

    }
    public void setButtonOnclick(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
     /**
      * Caches a row's child views so findViewById runs only once per inflated row.
      */
     class ViewHolder {
        Button btArgee;
        ShapeImageView ivHead;
        ImageView ivSex;
        ImageView ivxing;
        LinearLayout llGift;
        TextView tvName;
        TextView tvAge;
        TextView tvTime;
        TextView tvMessage;
        TextView tv_gift_num;
        RelativeLayout rlSex;
        CircleImageView civGift;
        ImageView ivVip;

    }
}
