/*
 * Fills ListView rows from a list of WhoLookMeBean.ListBean entries, one row per entry. getView
 * inflates item_near_people only when no recycled row is offered, and caches the row's views in a
 * ViewHolder stored as its tag. It then writes name, age, distance, city and last-time text and
 * loads the avatar with Glide, picking background, icon and fallback image by the user's sex.
 */
package com.velvivo.paomian.pages.main.wholookme.wholookme.adapter;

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

public class WhoLookMeAdapter  extends BaseAdapter {
    /**
     * Held by reference, not copied: the owner changes this list and then calls
     * notifyDataSetChanged to refresh the rows.
     */
    private List<WhoLookMeBean.ListBean>list;
       private Context context;
    public WhoLookMeAdapter(List<WhoLookMeBean.ListBean>list, Context context){
        this.list=list;
        this.context=context;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs once per
        // inflated row, not once per bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_near_people, parent, false);
            holder.ivHead=convertView.findViewById(R.id.iv_phote);
            holder.ivSex=convertView.findViewById(R.id.iv_sex);
            holder.tvName=convertView.findViewById(R.id.tv_name);
            holder.tvAge=convertView.findViewById(R.id.tv_age);
            holder.tv_km=convertView.findViewById(R.id.tv_km);
            holder.tvAddress=convertView.findViewById(R.id.tv_adress);
            holder.rlSex=convertView.findViewById(R.id.rl_sex_background);
            holder.tvDay=convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getUser().getNickname());
        // Appending an empty string turns the age into a CharSequence, so setText shows it as
        // text.
        holder.tvAge.setText(list.get(position).getUser().getAge()+"");
        holder.tv_km.setText(list.get(position).getDistance());
        // A null city shows as the text null.
        holder.tvAddress.setText(list.get(position).getUser().getCity()+"");
        holder.tvDay.setText(list.get(position).getLast_time_msg());

        // Only the exact string m selects this branch; any other value goes to the else branch,
        // and a null sex throws.
        if (list.get(position).getUser().getSex().equals("m")){
            holder.rlSex.setBackgroundResource(R.drawable.shape_male);
            holder.ivSex.setImageResource(R.mipmap.female);
            // The error option sets the image Glide shows if the avatar fails to load; each branch
            // uses its own image.
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(list.get(position).getUser().getAvatarurl()).apply(options).into(holder.ivHead);
        }else {
            holder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            holder.ivSex.setImageResource(R.mipmap.men);
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            Glide.with(context).load(list.get(position).getUser().getAvatarurl()).apply(options).into(holder.ivHead);
        }
        return convertView;

    }
    /**
     * Caches the row's child views so a recycled row is rebound without new lookups.
     */
    class ViewHolder {
        ShapeImageView ivHead;
        ImageView ivSex;
        TextView tvName;
        TextView tvAge;
        TextView tv_km;
        TextView tvAddress;
        RelativeLayout rlSex;
        TextView tvDay;
    }
}
