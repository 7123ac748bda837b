/*
 * Feeds a ListView one text row per string of the list it was given, inflating item_cash_record
 * only when no recycled row is offered and otherwise reusing the holder kept in the row's tag.
 */
package com.velvivo.paomian.pages.mine.giftscenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvivo.paomian.R;

import java.util.List;

/**
 * 提现记录: one row per record text.
 */
public class CashRecordAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public CashRecordAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return list == null ? 0 : list.size();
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
        // Recycled rows carry their ViewHolder as a tag, so findViewById runs once per inflated
        // row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cash_record, parent, false);
            holder.tvRecord = convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, since a recycled row still shows its previous record.
        holder.tvRecord.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvRecord;
    }
}
