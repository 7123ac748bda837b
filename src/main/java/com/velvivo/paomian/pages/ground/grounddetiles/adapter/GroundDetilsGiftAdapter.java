/*
 * Supplies a ListView-style widget with a small avatar per gift entry of a post detail. Each cell
 * loads the giver's avatar into one image view, with a male or female default used on load
 * failure. Recycled cells keep their ImageView in a tagged ViewHolder.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCicrleDetileBean;

import java.util.List;

public class GroundDetilsGiftAdapter extends BaseAdapter {
    private List<FriendCicrleDetileBean.GiftsBean> picBeanList;
    private Context context;

    public GroundDetilsGiftAdapter(Context context, List<FriendCicrleDetileBean.GiftsBean> picBeanList) {
        this.context = context;
        this.picBeanList = picBeanList;
    }

    @Override
    public int getCount() {
        // The cell count is the size of the gift list, which must not be null.
        return picBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return picBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates item_gpay_gift only for a new cell. Reused cells take their holder from the
        // tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gpay_gift, viewGroup, false);
            viewHolder.iv = view.findViewById(R.id.shape_iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only "m" selects the male default avatar, and any other value selects the female one.
        // The load runs on every call, so a recycled cell is always refilled.
        if (picBeanList.get(i).getSex().equals("m")) {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(picBeanList.get(i).getAvatarurl()).apply(options).into(viewHolder.iv);
        } else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            Glide.with(context).load(picBeanList.get(i).getAvatarurl()).apply(options).into(viewHolder.iv);

        }


        return view;
    }

    class ViewHolder {
        ImageView iv;
    }
}
