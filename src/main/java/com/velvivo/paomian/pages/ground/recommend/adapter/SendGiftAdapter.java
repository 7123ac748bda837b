/*
 * Turns a list of gift entries from RecommentDynamicBean into RecyclerView rows, each showing an
 * avatar in a ShapeImageView. onCreateViewHolder inflates item_gpay_gift, and MyViewHolder fills
 * shapeIv through Butter Knife. onBindViewHolder then loads the entry's avatar URL with Glide and
 * picks the failure image from the entry's sex field.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class SendGiftAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecommentDynamicBean.ListBean.GiftsBean> picBeanList;
    /**
     * Overwritten on every bind, so it refers only to the most recently bound holder, not to any
     * fixed row.
     */
    private MyViewHolder holder;

    public SendGiftAdapter(Context context, List<RecommentDynamicBean.ListBean.GiftsBean> picBeanList) {
        this.context = context;
        this.picBeanList = picBeanList;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gpay_gift,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        this.holder= (MyViewHolder) holder;

        // Only "m" picks morennan as the failure image; every other value uses morennv.
        if (picBeanList.get(position).getSex().equals("m")){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan); //错误图片
            Glide.with(context)
                    .load(picBeanList.get(position).getAvatarurl())
                    .apply(options)
                    .into(this.holder.shapeIv);
        }else{
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv); //错误图片
            Glide.with(context)
                    .load(picBeanList.get(position).getAvatarurl())
                    .apply(options)
                    .into(this.holder.shapeIv);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return picBeanList == null ? 0 : picBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shape_iv)
        ShapeImageView shapeIv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Assigns shapeIv through the generated MyViewHolder_ViewBinding; without this call
            // the field would stay null when bound.
            ButterKnife.bind(this, itemView);
        }
    }



}
