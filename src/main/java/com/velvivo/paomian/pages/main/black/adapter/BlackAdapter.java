/*
 * Turns a list of deduction records into rows of three text views, recycling each row's views
 * through a holder kept in the row's tag.
 */
package com.velvivo.paomian.pages.main.black.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.credit.bean.jianBean;

import java.util.List;

/**
 * Binds credit-deduction records (DeductionFragment of the credit centre) to item_deduction rows,
 * the counterpart of PlusAdapter. The list is held by reference.
 */
public class BlackAdapter extends BaseAdapter {

    /**
     * Shared with the caller, who must pass a non-null list because getCount reads its size;
     * changes show only after notifyDataSetChanged.
     */
    private List<jianBean.ListBean> list;
    private Context context;

    public BlackAdapter(List<jianBean.ListBean> list, Context context) {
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
        // The position doubles as the id, so an id names a different record once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates item_deduction and caches its text views in the holder; a recycled
        // row reads the holder back from its tag and skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deduction, parent, false);
            holder.tvTime = convertView.findViewById(R.id.tv_kfsj);
            holder.tvType = convertView.findViewById(R.id.tv_kflx);
            holder.tvScore = convertView.findViewById(R.id.tv_kfds);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Time and type are shown exactly as the record holds them, with no formatting.
        holder.tvTime.setText(list.get(position).getCtime());
        holder.tvType.setText(list.get(position).getType());
        // For a fen of 5 this shows "信誉分-5分".
        holder.tvScore.setText("信誉分-" + list.get(position).getFen() + "分");
        return convertView;
    }

    class ViewHolder {
        TextView tvScore, tvTime, tvType;
    }
}
