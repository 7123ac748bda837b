/*
 * Shows banned users in a list, one recycled row per entry, with text taken from the bean and the
 * round head loaded by Glide.
 */
package com.velvivo.paomian.pages.main.black.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.black.bean.BlackListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Rows of the black house (item_black): avatar, nickname, why the user is banned and until when.
 * The list is held by reference, so the activity's clear and addAll appear after
 * notifyDataSetChanged.
 */
public class BlackListviewAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy; it must be non-null, since getCount reads its size.
     */
    private List<BlackListBean.ListBean> list;
    private Context context;

    public BlackListviewAdapter(List<BlackListBean.ListBean> list, Context context) {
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
        // The position serves as the id, so ids are not stable across refills.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row inflates item_black and stores its four views in the holder set
        // as the row's tag; later calls for a recycled row reuse both.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_black, parent, false);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvReason = convertView.findViewById(R.id.tv_reason);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BlackListBean.ListBean bean = list.get(position);
        holder.tvName.setText(bean.getNickname());
        // Each value gets a fixed label, so a reason of "spam" shows as "原因: spam" and the end
        // time is shown as received, after "解封时间: ".
        holder.tvReason.setText("原因: " + bean.getReason());
        holder.tvTime.setText("解封时间: " + bean.getEnd_time());
        // Default avatar by sex, as in the other user lists.
        RequestOptions options = new RequestOptions()
                .error("m".equals(bean.getSex()) ? R.mipmap.morennan : R.mipmap.morennv);
        // Glide loads the URL into the head view and shows the error image when loading fails:
        // morennan for "m", and morennv for any other sex, null included.
        Glide.with(context)
                .load(bean.getAvatarurl())
                .apply(options)
                .into(holder.ivHead);
        return convertView;
    }

    class ViewHolder {
        CircleImageView ivHead;
        TextView tvName, tvReason, tvTime;
    }
}
