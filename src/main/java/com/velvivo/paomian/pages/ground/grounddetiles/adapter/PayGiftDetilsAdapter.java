/*
 * Supplies a ListView-style widget with one image cell per PicBean in the list. Cells reuse a
 * tagged ViewHolder, and every cell loads the same fixed image URL.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.bean.PicBean;

import java.util.List;

public class PayGiftDetilsAdapter extends BaseAdapter {
    private List<PicBean> picBeanList;
    private Context context;

    public PayGiftDetilsAdapter(Context context, List<PicBean> picBeanList) {
        this.context = context;
        this.picBeanList = picBeanList;
    }

    @Override
    public int getCount() {
        // The cell count follows the list size, but no PicBean field is read when a cell is drawn.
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
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gpay_gift, viewGroup, false);
            viewHolder.iv = view.findViewById(R.id.shape_iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The address does not depend on i, so every cell shows the same picture.
        Glide.with(context).load("https://pic1.zhimg.com/v2-66537be2d1bcc380b5326b92f0c5fca3_1200x500.jpg").into(viewHolder.iv);
        return view;
    }

    class ViewHolder {
        ImageView iv;
    }
}
