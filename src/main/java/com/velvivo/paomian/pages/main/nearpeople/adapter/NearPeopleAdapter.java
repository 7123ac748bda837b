/*
 * Adapts a list of nearby-people entries to item_near_people rows for a ListView. getView reuses a
 * recycled row through the ViewHolder stored in its tag. It then fills name, age, distance, city,
 * VIP mark and sex styling, and loads the avatar with Glide, using a fallback image chosen by sex.
 * The list is held by reference, so changes made by its owner appear after notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.main.nearpeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.nearpeople.bean.NearPeopleBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class NearPeopleAdapter extends BaseAdapter {
    private List<NearPeopleBean.ListBean> list;
    private Context context;

    public NearPeopleAdapter(List<NearPeopleBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is inflated; recycled rows take their holder
        // from the tag, which avoids findViewById on every scroll.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_near_people, parent, false);
            holder.ivHead = convertView.findViewById(R.id.iv_phote);
            holder.ivSex = convertView.findViewById(R.id.iv_sex);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAge = convertView.findViewById(R.id.tv_age);
            holder.tv_km = convertView.findViewById(R.id.tv_km);
            holder.tvAddress = convertView.findViewById(R.id.tv_adress);
            holder.rlSex = convertView.findViewById(R.id.rl_sex_background);
            holder.tvDay = convertView.findViewById(R.id.tv_day);
            holder.ivVip = convertView.findViewById(R.id.iv_vip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any is_vip value other than the string "0" shows the VIP icon and the purple name
        // colour. Both branches set visibility and colour because a recycled row may still carry
        // the other state.
        if (list.get(position).getIs_vip().equals("0")) {
            holder.ivVip.setVisibility(View.GONE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        }
        holder.tvName.setText(list.get(position).getNickname());
        // Appending "" makes setText receive text, and a null value shows as "null".
        holder.tvAge.setText(list.get(position).getAge() + "");
        holder.tv_km.setText(list.get(position).getDistance());
        holder.tvAddress.setText(list.get(position).getCity() + "");
        // Only the exact value "m" takes this branch; every other value gets the other background,
        // icon and fallback avatar.
        if (list.get(position).getSex().equals("m")) {
            holder.rlSex.setBackgroundResource(R.drawable.shape_male);
            holder.ivSex.setImageResource(R.mipmap.female);
            // The error image replaces the avatar when loading fails, so each sex has its own
            // fallback picture.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context)
                    .load(list.get(position).getAvatarurl())
                    .apply(options)
                    .into(holder.ivHead);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);
            holder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            holder.ivSex.setImageResource(R.mipmap.men);
            Glide.with(context)
                    .load(list.get(position).getAvatarurl())
                    .apply(options)
                    .into(holder.ivHead);
        }
        return convertView;
    }

    /**
     * Caches a row's child views and is stored as that row's tag.
     */
    class ViewHolder {
        ShapeImageView ivHead;
        ImageView ivSex;
        ImageView ivVip;
        TextView tvName;
        TextView tvAge;
        TextView tv_km;
        TextView tvAddress;
        RelativeLayout rlSex;
        TextView tvDay;
    }
}
