/*
 * Shows a list of DiscussBean.ListBean rows. Each row has its own avatar, nickname, time and
 * comment text, plus a smaller block for the dynamic it belongs to, with that block's avatar,
 * nickname, title and time. getView reuses rows through ViewHolder, refills every view and
 * recolours both names by their VIP flags. It then sets three click targets: the button opens
 * DiscussSomeBodyActivity with did, tuid and fid, the dynamic block opens GroundDetilesActivity,
 * and the large avatar opens FriendHomePageActivity. All three are started from the Context passed
 * to the constructor.
 */
package com.velvivo.paomian.pages.message.discuss.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.message.bean.DiscussBean;
import com.velvivo.paomian.pages.message.discuss.activity.DiscussSomeBodyActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class DiscussListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list itself is stored, not a copy, and every method reads it live; clicks also
     * read it at click time, so it must still hold the clicked position then.
     */
    private List<DiscussBean.ListBean> list;

    public DiscussListAdapter(List<DiscussBean.ListBean> list, Context context) {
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
        // The position doubles as the ID, so IDs shift whenever items are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A holder is built only when ListView offers no row to recycle; its views are found once
        // and stored as the row's tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with false gives the row the parent's layout parameters without
            // attaching it, since ListView adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
            holder.civHead = convertView.findViewById(R.id.siv_head);
            holder.civHeadLittle = convertView.findViewById(R.id.civ_head_little);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvNameLittle = convertView.findViewById(R.id.tv_name_little);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvTimeLittle = convertView.findViewById(R.id.tv_time_little);
            holder.llDynamic = convertView.findViewById(R.id.ll_dynamic);
            holder.tvMessage = convertView.findViewById(R.id.tv_msg);
            holder.tvHuifu = convertView.findViewById(R.id.tv_huifu);
            holder.ivVip = convertView.findViewById(R.id.iv_vip);
            holder.ivVipLittle = convertView.findViewById(R.id.iv_vip_little);
            holder.btGoTo = convertView.findViewById(R.id.bt_goto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every view is written on every bind, because a recycled row still shows whatever the
        // previous item put into it.
        holder.tvName.setText(list.get(position).getNickname());
        // The dynamic's avatar goes into the small head and the row's own avatar into the large
        // one.
        Glide.with(context).load(list.get(position).getDynamic_avatarurl()).into(holder.civHeadLittle);
        Glide.with(context).load(list.get(position).getAvatarurl()).into(holder.civHead);
        holder.tvName.setText(list.get(position).getNickname());
        holder.tvNameLittle.setText(list.get(position).getDynamic_nickname());
        holder.tvMessage.setText(list.get(position).getDynamic_title());
        holder.tvHuifu.setText(list.get(position).getComment());
        holder.tvTime.setText(list.get(position).getCtime());
        holder.tvTimeLittle.setText(list.get(position).getDynamic_ctime());
        holder.tvMessage.setText(list.get(position).getDynamic_title());
        // Only the exact string "1" counts as VIP: it shows the badge and turns the name purple,
        // while "0" or any other value hides the badge and sets black. Both branches set both
        // properties so a recycled row never keeps the previous item's colour or badge.
        if (list.get(position).getIs_vip().equals("1")) {
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        } else {
            holder.ivVip.setVisibility(View.GONE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The same rule for the dynamic block, using getDynamic_is_vip with the small badge and
        // the small name.
        if (list.get(position).getDynamic_is_vip().equals("1")) {
            holder.ivVipLittle.setVisibility(View.VISIBLE);
            holder.tvNameLittle.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        } else {
            holder.ivVipLittle.setVisibility(View.GONE);
            holder.tvNameLittle.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Listeners are replaced on every bind and capture this call's final position, so a click
        // acts on the item the row shows now.
        holder.btGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DiscussSomeBodyActivity.class);
                // Appending "" turns each value into a String extra, so a numeric did of 42
                // arrives as "42"; DiscussSomeBodyActivity gets all three as strings.
                intent.putExtra("did", list.get(position).getDynamic_did() + "");
                intent.putExtra("tuid", list.get(position).getTuid() + "");
                intent.putExtra("fid", list.get(position).getFid() + "");
                context.startActivity(intent);
            }
        });
        holder.llDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroundDetilesActivity.class);
                // These extras go in with whatever type the getters return, so
                // GroundDetilesActivity has to read id and uid with matching types.
                intent.putExtra("id", list.get(position).getDynamic_did());
                intent.putExtra("uid", list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        // Only the large avatar opens a profile; the row's uid is sent under the key fuid.
        holder.civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FriendHomePageActivity.class);
                intent.putExtra("fuid",list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds one inflated row's views, kept as the row's tag so the lookups in getView happen once
     * per row rather than once per bind.
     */
    class ViewHolder {
        ShapeImageView civHead;
        ShapeImageView civHeadLittle;
        ImageView ivVip;
        ImageView ivVipLittle;
        TextView tvName;
        TextView tvNameLittle;
        TextView tvTime;
        TextView tvTimeLittle;
        TextView tvHuifu;
        LinearLayout llDynamic;
        TextView tvMessage;
        Button btGoTo;
    }

}
