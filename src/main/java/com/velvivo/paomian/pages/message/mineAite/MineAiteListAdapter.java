/*
 * Adapts the activity's row list to list items and reuses inflated item views through a ViewHolder
 * kept in each view's tag. Each row shows an avatar, nickname, a time field and a VIP badge.
 * Tapping the button opens GroundDetilesActivity with the row's dynamic id and uid. Tapping the
 * avatar opens FriendHomePageActivity with the uid. The list is held by reference, so rows the
 * owner adds appear after notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.message.mineAite;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.message.mineAite.bean.MineAtteBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class MineAiteListAdapter extends BaseAdapter {
    /**
     * Same instance the activity appends to; the constructor stores the reference without copying
     * it.
     */
    private List<MineAtteBean.ListBean> list;
    private Context context;

    public MineAiteListAdapter(List<MineAtteBean.ListBean> list, Context context) {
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
        // The position doubles as the id, so an id points to a different row once the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh view is inflated and searched for its children; a recycled view brings its
        // holder back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_message, parent, false);
            holder.civHead = convertView.findViewById(R.id.siv_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            // tvTime is bound to the view with id tv_city and receives the row's dynamic creation
            // time.
            holder.tvTime = convertView.findViewById(R.id.tv_city);
            holder.tvAite = convertView.findViewById(R.id.tv_aite);
            holder.ivVip = convertView.findViewById(R.id.iv_vip);
            holder.btGo = convertView.findViewById(R.id.bt_goto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getNickname());
        Glide.with(context).load(list.get(position).getAvatarurl()).into(holder.civHead);
        holder.tvName.setText(list.get(position).getNickname());
        holder.tvTime.setText(list.get(position).getDynamic_ctime());
        // A row counts as VIP only when is_vip equals "1", which shows the badge and colors the
        // name. Any other value hides the badge and uses black. Both branches set visibility and
        // color, so a recycled view never keeps the previous row's look.
        if (list.get(position).getIs_vip().equals("1")) {
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        } else {
            holder.ivVip.setVisibility(View.GONE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Listeners are replaced on every bind, so a recycled view always acts on the row at its
        // current position.
        holder.btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GroundDetilesActivity.class);
                intent.putExtra("id", list.get(position).getDynamic_did());
                intent.putExtra("uid", list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        holder.tvAite.setText("@了您");
        holder.civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FriendHomePageActivity.class);
                intent.putExtra("fuid", list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once per inflated item view, so later binds skip findViewById.
     */
    class ViewHolder {
        ShapeImageView civHead;
        TextView tvName;
        TextView tvTime;
        TextView tvAite;
        TextView tvMessage;
        ImageView ivVip;
        ShapeImageView civHeadLittle;
        TextView tvNameLittle;
        Button btGo;

    }
}
