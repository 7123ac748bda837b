/*
 * Feeds a ListView with ranking rows, one item_ranking layout per entry of a list that is held by
 * reference, not copied, so the owner changes that list and then calls notifyDataSetChanged.
 * getView inflates a row only when no recycled view is offered, caches its child views in a
 * ViewHolder kept as the view's tag, then fills in the name, rank, value and avatar for the
 * position.
 */
package com.velvivo.paomian.pages.main.ranking.glory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;

import java.util.List;

public class GloryAdapter extends BaseAdapter {
    private List<RecommendWallListBean.ListBean> list;
    private Context context;

    public GloryAdapter(List<RecommendWallListBean.ListBean> list, Context context) {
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
        // The position is the id, so a row gets a different id once rows are inserted ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvRank = convertView.findViewById(R.id.tv_rank);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            holder.rl = convertView.findViewById(R.id.rl);
            // The tag carries the holder, so a recycled view goes through the else branch and
            // skips the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getNickname());
        // Rank is one-based: position 0 shows "1" and position 9 shows "10"; the concatenation
        // makes a String, so setText does not read the int as a resource id.
        holder.tvRank.setText((position + 1) + "");
        holder.tvMoney.setText(list.get(position).getRy_value());
        Glide.with(context).load(list.get(position).getAvatarurl()).into(holder.ivHead);
        return convertView;
    }

    class ViewHolder {
        ImageView ivHead;
        TextView tvName, tvRank, tvMoney;
        RelativeLayout rl;
    }
}
