/*
 * Feeds a ListView with one row per WhoLookMeBean.ListBean, showing nickname, age, distance, city,
 * last-active text and an avatar loaded through Glide. getView inflates item_near_people only when
 * no recycled row is offered, and it caches the child views in a ViewHolder stored as the row's
 * tag, so recycled rows skip the lookups. The list is read by reference, so its owner changes it
 * and then calls notifyDataSetChanged to refresh the rows.
 */
package com.velvivo.paomian.pages.main.addfriendplus.wholikeme.ilikewho.adapter;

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
import com.velvivo.paomian.pages.main.wholookme.wholookme.bean.WhoLookMeBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class WhoLookMeAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy; it may be null, which getCount reports as zero
     * rows.
     */
    private List<WhoLookMeBean.ListBean> list;
    private Context context;


    public  WhoLookMeAdapter(List<WhoLookMeBean.ListBean> beanList, Context context) {
        this.list = beanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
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
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(list.get(position).getUser().getNickname());
        // String concatenation turns the value into text, so setText is given a String rather than
        // a number it could treat as a resource id.
        holder.tvAge.setText(list.get(position).getUser().getAge()+"");
        holder.tv_km.setText(list.get(position).getDistance());
        holder.tvAddress.setText(list.get(position).getUser().getCity()+"");
        holder.tvDay.setText(list.get(position).getLast_time_msg());
        // Only the exact string "m" takes this branch; every other sex value, including one in a
        // different case, gets the other background, icon and default avatar.
        if (list.get(position).getUser().getSex().equals("m")){
            holder.rlSex.setBackgroundResource(R.drawable.shape_male);
            holder.ivSex.setImageResource(R.mipmap.female);
            // Glide shows the error drawable when the avatar URL cannot be loaded, and each branch
            // picks its own default image.
            RequestOptions option = new RequestOptions()
                    .error(R.mipmap.morennan);

            Glide.with(context).load(list.get(position).getUser().getAvatarurl()).apply(option).into(holder.ivHead);
        }else {
            holder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            holder.ivSex.setImageResource(R.mipmap.men);
            RequestOptions option = new RequestOptions()
                    .error(R.mipmap.morennv);

            Glide.with(context).load(list.get(position).getUser().getAvatarurl()).apply(option).into(holder.ivHead);
        }
        return convertView;
    }


    class ViewHolder {
        ShapeImageView ivHead;
        ImageView ivSex;
        TextView tvName;
        TextView tv_km;
        TextView tvAge;
        TextView tvAddress;
        TextView tvDay;

        RelativeLayout rlSex;
    }


}
