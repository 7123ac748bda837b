/*
 * Shows a list of image URLs in a RecyclerView, one image per row. Each row is inflated from
 * item_recyle_pic, and its holder finds the ImageView through ButterKnife when it is built. On
 * bind, Glide loads the URL at that position into the image and falls back to a default drawable
 * if the load fails.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;

import java.util.List;

public class CirclePicAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> list;

    public CirclePicAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot means the RecyclerView attaches the row itself; the
        // parent is used only for layout params.
        return new CiclePicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyle_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates CiclePicViewHolder.
        final CiclePicViewHolder myViewHolder = (CiclePicViewHolder) viewHolder;

        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_default_image);

        Glide.with(context).load(list.get(i)).apply(options).into(myViewHolder.ivPic);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and get is never reached.
        return list == null ? 0 : list.size();
    }


    class CiclePicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public CiclePicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
