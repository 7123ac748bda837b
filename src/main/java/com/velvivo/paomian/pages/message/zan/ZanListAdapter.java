/*
 * Shows like entries as item_zan rows: the liker's avatar, name and time beside the liked post's
 * avatar, author name, time and title. The list is held by reference, so its owner changes it and
 * calls notifyDataSetChanged, and getCount and getItem read it directly. Row views are reused
 * through a ViewHolder stored in each view's tag.
 */
package com.velvivo.paomian.pages.message.zan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.bean.ZanBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class ZanListAdapter extends BaseAdapter {
    private List<ZanBean.ListBean> list;
    private Context context;

    public ZanListAdapter(List<ZanBean.ListBean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates item_zan once and caches its child views in the tag. A recycled row
        // reads them back, so findViewById runs only when a row is created.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zan, parent, false);

            holder.civHead = convertView.findViewById(R.id.siv_head);
            holder.civHeadLittle = convertView.findViewById(R.id.civ_head_little);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvNameLittle = convertView.findViewById(R.id.tv_name_little);
            holder.tvTime = convertView.findViewById(R.id.time);
            holder.tvMessage = convertView.findViewById(R.id.tv_msg);
            holder.tvTimeLittle = convertView.findViewById(R.id.tv_time_little);
            holder.tvZan = convertView.findViewById(R.id.tv_zan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the name colour on every bind, because a recycled view would otherwise
        // keep the previous row's colour.
        if (list.get(position).getIs_vip().equals("1")){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        Glide.with(context).load(list.get(position).getDynamic_avatarurl()).into(holder.civHeadLittle);
        Glide.with(context).load(list.get(position).getAvatarurl()).into(holder.civHead);
        holder.tvNameLittle.setText(list.get(position).getDynamic_nickname());
        holder.tvName.setText(list.get(position).getNickname());
        // Concatenation passes setText a String whatever type ctime has, so a numeric time is
        // never read as a resource id.
        holder.tvTime.setText(list.get(position).getCtime() + "");
        holder.tvTimeLittle.setText(list.get(position).getDynamic_ctime() + "");
        holder.tvMessage.setText(list.get(position).getDynamic_title());
        // A new listener is set on each bind, so a recycled row opens the profile for its current
        // position and passes that entry's uid as fuid.
        holder.civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, FriendHomePageActivity.class);
                intent.putExtra("fuid",list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views of one row and is stored in that row's tag.
     */
    class ViewHolder {
        ShapeImageView civHead;
        ShapeImageView civHeadLittle;
        TextView tvName;
        TextView tvNameLittle;
        TextView tvTime;
        TextView tvMessage;
        TextView tvTimeLittle;
        TextView tvZan;

    }
}
