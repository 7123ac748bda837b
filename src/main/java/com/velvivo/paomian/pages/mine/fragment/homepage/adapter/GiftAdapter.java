/*
 * Feeds a RecyclerView one round avatar per gift giver. Each row loads the giver's avatar URL with
 * Glide, and if the load fails it shows a default avatar chosen by sex. The holder finds shape_iv
 * once, and each bind only starts a new image load into it.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

/**
 * 动态下的送礼人头像条. A null list is treated as empty.
 */
public class GiftAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DynamicBean.ListBean.GiftsBean> list;

    public GiftAdapter(Context context, List<DynamicBean.ListBean.GiftsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses item_gpay_gift.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gpay_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The list is not checked for null here. getItemCount returns 0 for a null list, so no
        // bind happens then.
        DynamicBean.ListBean.GiftsBean bean = list.get(position);
        // "m" gets the male default avatar, anything else the female one
        RequestOptions options = new RequestOptions()
                .error("m".equals(bean.getSex()) ? R.mipmap.morennan : R.mipmap.morennv);
        // A null sex also gets the female default, because "m".equals(null) is false. For example,
        // sex "f" or null gives morennv, while "m" gives morennan.
        Glide.with(context).load(bean.getAvatarurl()).apply(options).into(myViewHolder.shapeIv);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the image view so onBindViewHolder does no lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView shapeIv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            shapeIv = itemView.findViewById(R.id.shape_iv);
        }
    }
}
