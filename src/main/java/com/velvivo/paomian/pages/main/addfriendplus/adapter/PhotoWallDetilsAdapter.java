/*
 * Shows a user's photo wall as a grid of thumbnails loaded with Glide; tapping one opens the
 * nine-grid library's ImagePreviewActivity over the whole wall, starting at that photo. The
 * adapter only reads the list given to its constructor, and rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.velvivo.paomian.pages.main.addfriendplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoWallDetilsAdapter extends BaseAdapter {
    private Context context;
    private List<MinePhotoWallBean.PhotoWallBean> photo_wall;

    public PhotoWallDetilsAdapter(List<MinePhotoWallBean.PhotoWallBean> photo_wall, Context context) {
        this.photo_wall = photo_wall;
        this.context = context;

    }

    @Override
    public int getCount() {
        return photo_wall.size();
    }

    @Override
    public Object getItem(int position) {
        return photo_wall.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_photo_wall, parent, false);
            holder.iv = view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        Glide.with(context).load(photo_wall.get(position).getImgurl()).into(holder.iv);
        // Each row builds the full list, not just its own photo, so the preview can page through
        // every image; one URL serves as both thumbnail and large image.
        final List<ImageInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < photo_wall.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(photo_wall.get(i).getImgurl());
            info.setBigImageUrl(photo_wall.get(i).getImgurl());
            imageInfo.add(info);
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an Activity, because right after starting the preview it is cast
                // to Activity to turn off the transition animation.
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because ArrayList is Serializable; CURRENT_ITEM is this row's
                // position, so tapping the third photo opens the preview at index 2.
                bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });
        return view;
    }

    class ViewHolder {
        ShapeImageView iv;
    }
}
