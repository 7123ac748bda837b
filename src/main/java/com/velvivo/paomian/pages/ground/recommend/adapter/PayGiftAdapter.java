/*
 * Supplies avatar views to a list-style AdapterView, one view per gift entry in the given list.
 * getView reuses a recycled row when one is passed in and reads its ViewHolder from the view tag.
 * Otherwise it inflates item_gpay_gift, finds the ShapeImageView and stores the holder as the tag.
 * In both cases Glide then loads the entry's avatar URL into that image view.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class PayGiftAdapter extends BaseAdapter {
    private Context context;
    private List<RecommentDynamicBean.ListBean.GiftsBean> picBeanList;

    public PayGiftAdapter(Context context, List<RecommentDynamicBean.ListBean.GiftsBean> picBeanList) {
        this.context = context;
        this.picBeanList = picBeanList;

    }

    @Override
    public int getCount() {
        // Unlike getItemCount in CirclePicAdapter, this does not guard against null, so
        // picBeanList must be non-null.
        return picBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id identifies an entry only while the list order
        // stays the same.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return picBeanList.get(position);
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View item = view;
        // A null view means no recycled row is available, so a new row is built and tagged for
        // later reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            item = LayoutInflater.from(context).inflate(R.layout.item_gpay_gift, viewGroup, false);
            viewHolder.iv = item.findViewById(R.id.shape_iv);
            item.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) item.getTag();
        }

        // Only the exact value "m" selects the morennan fallback; any other value, including "M",
        // selects morennv. getSex must not return null because equals is called on its result.
        if (picBeanList.get(position).getSex().equals("m")) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context).load(picBeanList.get(position).getAvatarurl()).apply(options).into(viewHolder.iv);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);
            Glide.with(context).load(picBeanList.get(position).getAvatarurl()).apply(options).into(viewHolder.iv);
        }

        return item;
    }

    class ViewHolder {
        ShapeImageView iv;
    }

}
