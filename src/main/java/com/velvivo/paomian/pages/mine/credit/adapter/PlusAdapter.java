/*
 * Binds each jiaBean.ListBean record to an inflated item_plus row showing its time, type and
 * score. Recycled rows are reused through a ViewHolder stored as the view tag. The list is held by
 * reference, so the owner changes it in place and then calls notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.mine.credit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.credit.bean.jiaBean;

import java.util.List;

public class PlusAdapter extends BaseAdapter {

    /**
     * Assigned directly rather than copied, so getCount and getView always read the owner's
     * current list.
     */
    private List<jiaBean.ListBean> list;
    private Context context;

    public PlusAdapter(List<jiaBean.ListBean> list, Context context) {
        this.context = context;
        this.list = list;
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
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse: inflate one, find its three
        // text views once and keep them in the tag so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_plus, parent, false);
            holder.tvTime=convertView.findViewById(R.id.tv_jfsj);
            holder.tvType=convertView.findViewById(R.id.tv_jflx);
            holder.tvScore=convertView.findViewById(R.id.tv_jfds);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(list.get(position).getCtime());
        holder.tvType.setText(list.get(position).getType());
        // The score text is built by concatenating fixed label text before and after getFen().
        holder.tvScore.setText("信誉分+"+list.get(position).getFen()+"分");
        return convertView;
    }


    class ViewHolder {
        TextView tvName, tvScore,tvTime,tvType;
        ImageView ivHead;
    }
}
