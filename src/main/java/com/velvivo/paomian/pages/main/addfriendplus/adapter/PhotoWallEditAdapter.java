/*
 * Feeds a GridView with one image cell per entry of a list that it shares with its activity,
 * loading each imgurl with Glide. The activity changes that list and calls notifyDataSetChanged;
 * the adapter keeps no copy of its own.
 */
package com.velvivo.paomian.pages.main.addfriendplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

/**
 * Grid of my own photo wall. The cells take no clicks, so the grid's item click (delete) gets them.
 */
public class PhotoWallEditAdapter extends BaseAdapter {
    private List<MinePhotoWallBean.PhotoWallBean> list;
    private Context context;

    public PhotoWallEditAdapter(List<MinePhotoWallBean.PhotoWallBean> list, Context context) {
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_wall, parent, false);
        }
        // There is no view holder, so the image view is looked up on every call.
        ShapeImageView iv = convertView.findViewById(R.id.iv);
        // Glide replaces any earlier request on a recycled image view, so a reused cell does not
        // show the old picture.
        Glide.with(context).load(list.get(position).getImgurl()).into(iv);
        return convertView;
    }
}
