/*
 * Shows photo wall images in a RecyclerView, one row for each entry in the given list.
 * onCreateViewHolder inflates the photo wall row and binds its image view once. onBindViewHolder
 * loads that entry's image URL into the view with Glide, and getItemCount is the list size.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.MinePhotoWallBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class PhotoWallAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference and must be non-null, since getItemCount calls size() on it directly.
     */
    private List<MinePhotoWallBean.PhotoWallBean> picBeanList;

    public PhotoWallAdapter(Context context, List<MinePhotoWallBean.PhotoWallBean> picBeanList) {
        this.context = context;
        this.picBeanList = picBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_wall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallViewHolder wallViewHolder = (WallViewHolder) holder;
        // Glide loads into the reused view on each bind, replacing any request the view held for
        // its previous entry.
        Glide.with(context).load(picBeanList.get(position).getImgurl()).into(wallViewHolder.iv);

    }

    @Override
    public int getItemCount() {
        return picBeanList.size();
    }

    class WallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ShapeImageView iv;

        public WallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
