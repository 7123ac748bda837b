/*
 * Backs an AdapterView with MineInfoBean.TagsBean items. Each row is inflated once and then
 * recycled, with a ViewHolder kept in the row's tag.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.bean.MineInfoBean;

import java.util.List;

/**
 * 资料页的个性标签: one chip per tag name. A null list shows nothing.
 */
public class DataGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<MineInfoBean.TagsBean> list;

    public DataGridViewAdapter(Context context, List<MineInfoBean.TagsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here. With a null list, getCount reports 0, so the view never
        // asks for a position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up tv_tag. A recycled row reads its holder
        // back from getTag, which skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false gives the row layout params from the parent
            // without adding it twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_data_tag, parent, false);
            holder.tvTag = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTag.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tvTag;
    }
}
