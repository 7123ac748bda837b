/*
 * Shows the picked pictures as a grid and appends one extra cell for adding more. getItemCount
 * decides whether that cell exists, onBindViewHolder recognises it by a position equal to the list
 * size, and its click goes to the listener given at construction. setList only swaps the list
 * reference, so the caller triggers the redraw.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.paomian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the publish screen: the picked pictures, then an "add" tile while fewer
 * than 9 are picked.
 */
public class SendDynamicImageAdapter extends RecyclerView.Adapter {
    /**
     * Cap on picked pictures: once the list reaches this count, the add cell disappears.
     */
    private static final int MAX_PIC = 9;
    private Context context;
    /**
     * Starts empty, so before setList is called the grid shows just the add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public SendDynamicImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * The adapter keeps this very list, not a copy, so changes the caller makes to it show up on
     * the next bind.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both kinds of cell; the bind step toggles the add label.
        return new PicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_send_dynamic_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PicViewHolder viewHolder = (PicViewHolder) holder;
        // Only the cell one past the last picture is the add cell: with 3 pictures, positions 0 to
        // 2 show them and position 3 adds.
        if (position == list.size()) {
            //添加图片
            viewHolder.ivPic.setImageDrawable(null);
            viewHolder.tvAdd.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            viewHolder.tvAdd.setVisibility(View.GONE);
            // Drops the add listener a recycled holder may still carry, so tapping a picture does
            // nothing.
            viewHolder.itemView.setOnClickListener(null);
            RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.ic_default_image);
            // Loads the compressed file, not the original; a failed load shows the default image.
            Glide.with(context).load(list.get(position).getCompressPath()).apply(options).into(viewHolder.ivPic);
        }
    }

    @Override
    public int getItemCount() {
        // One more cell than pictures while under the cap: 0 pictures give 1 cell, 8 give 9, and 9
        // give 9 with no add cell.
        return list.size() < MAX_PIC ? list.size() + 1 : list.size();
    }

    /**
     * Holder for both kinds of cell; its two views are found once per inflated item.
     */
    class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvAdd;

        PicViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
