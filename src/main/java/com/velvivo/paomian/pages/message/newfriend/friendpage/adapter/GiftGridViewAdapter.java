/*
 * Feeds gifts to a GridView, showing each gift's picture, name and price in M币. The one position
 * equal to selected gets the selected background. Cells are recycled through a ViewHolder kept in
 * each view's tag. changeState moves the frame and redraws the grid.
 */
package com.velvivo.paomian.pages.message.newfriend.friendpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.giftscenter.bean.GiftBean;

import java.util.List;

/**
 * Gift grid of the send-gift dialogs: picture, name and price of each gift, the chosen one framed.
 * The first gift is chosen until changeState moves the choice, as the callers preselect it.
 */
public class GiftGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list reference, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    private List<? extends GiftBean.ListBean> list;
    private int selected = 0;

    public GiftGridViewAdapter(Context context, List<? extends GiftBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Frames the gift at position (-1: none).
     */
    public void changeState(int position) {
        // Any value that matches no position, such as -1, leaves every cell unframed.
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws on a null list or an out-of-range position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when none is recycled, and its holder is stored in the tag
        // for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_grid, parent, false);
            holder = new ViewHolder();
            holder.ivGift = convertView.findViewById(R.id.iv_gift);
            holder.tvName = convertView.findViewById(R.id.tv_gift_name);
            holder.tvPrice = convertView.findViewById(R.id.tv_gift_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftBean.ListBean gift = list.get(position);
        holder.tvName.setText(gift.getName());
        holder.tvPrice.setText(gift.getPrice() + "M币");
        Glide.with(context).load(gift.getPicurl()).apply(new RequestOptions().error(R.drawable.ic_default_image)).into(holder.ivGift);
        // Set on every call, since a recycled cell still carries the background of the gift it
        // showed before.
        convertView.setBackgroundResource(position == selected ? R.drawable.shape_money_selected : R.drawable.shape_money_unselected);
        return convertView;
    }

    class ViewHolder {
        ImageView ivGift;
        TextView tvName;
        TextView tvPrice;
    }
}
