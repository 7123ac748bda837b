/*
 * Fills item_search_friend rows from the users a search found, reusing each row's views through a
 * holder stored as its tag and loading each head with Glide.
 */
package com.velvivo.paomian.pages.main.searchfriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.searchfriend.bean.FriendBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

/**
 * Rows of the users a search found: head, nickname, age.
 */
public class SearchFriendAdapter extends BaseAdapter {
    private List<FriendBean> list;
    private Context context;

    /**
     * The list is kept by reference: the screen refills it and notifies.
     */
    public SearchFriendAdapter(List<FriendBean> list, Context context) {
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
        // The position serves as the id, so ids shift whenever the search replaces the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its three views; a recycled row gets
        // them back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false);
            holder = new ViewHolder();
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAge = convertView.findViewById(R.id.tv_age);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FriendBean bean = list.get(position);
        holder.tvName.setText(bean.getNickname());
        // A missing age shows as empty text rather than "null岁", while an age of "23" shows as
        // "23岁".
        holder.tvAge.setText(bean.getAge() == null ? "" : bean.getAge() + "岁");
        // The default head follows the sex, as in the other lists.
        RequestOptions options = new RequestOptions().error("m".equals(bean.getSex()) ? R.mipmap.morennan : R.mipmap.morennv);
        // into() replaces any earlier load on the same view, so a recycled row does not keep the
        // previous user's head; on failure the error image is set, morennan for "m" and morennv
        // for any other sex, null included.
        Glide.with(context).load(bean.getAvatarurl()).apply(options).into(holder.ivHead);
        return convertView;
    }

    class ViewHolder {
        ShapeImageView ivHead;
        TextView tvName;
        TextView tvAge;
    }
}
