/*
 * Adapts a list of recommend-wall users to ListView rows, recycling inflated rows through a
 * ViewHolder stored as the view's tag. The first row is styled by its VIP flag and may show a
 * prompt instead of the status text. Every other row shows online status, or the last login time
 * when that is empty. Each row also gets name, age, city, a sex badge and an avatar with a
 * sex-specific fallback image.
 */
package com.velvivo.paomian.pages.main.recommendwall.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.velvivo.paomian.pages.main.recommendwall.bean.RecommendWallListBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.List;

public class RecommendWallAdapter extends BaseAdapter {
    private List<RecommendWallListBean.ListBean> list;
    private Context context;

    /**
     * The caller's list is stored as a reference, so rows the caller adds later appear after
     * notifyDataSetChanged.
     */
    public RecommendWallAdapter(List<RecommendWallListBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public int getCount() {
        return list.size();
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
        // Only a newly inflated row looks up its child views; a recycled convertView gets the same
        // holder back from its tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_wall, parent, false);
            viewHolder.ivHead = convertView.findViewById(R.id.iv_phote);
            viewHolder.ivSex = convertView.findViewById(R.id.iv_sex);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.tvAge = convertView.findViewById(R.id.tv_age);
            viewHolder.tvType = convertView.findViewById(R.id.tv_type);
            viewHolder.tvAddress = convertView.findViewById(R.id.tv_adress);
            viewHolder.rlSex = convertView.findViewById(R.id.rl_sex_background);
            viewHolder.ivVip = convertView.findViewById(R.id.iv_vip);
            viewHolder.tvHowToRecmmond = convertView.findViewById(R.id.tv_how_to_recommend);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For row 0, is_vip "0" shows the how-to-recommend text, hides type and VIP icon, and uses
        // a black name; any other value shows both with the colorMoneyPupple name. is_vip must be
        // non-null, because equals is called on it.
        if(position==0){
            if(list.get(position).getIs_vip().equals("0")){
                viewHolder.tvHowToRecmmond.setVisibility(View.VISIBLE);
                viewHolder.tvType.setVisibility(View.GONE);
                viewHolder.ivVip.setVisibility(View.GONE);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.black));
            }else {
                viewHolder.tvHowToRecmmond.setVisibility(View.GONE);
                viewHolder.tvType.setVisibility(View.VISIBLE);
                viewHolder.ivVip.setVisibility(View.VISIBLE);
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            }
        }else {
            viewHolder.ivVip.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the last login
            // time.
            if (TextUtils.isEmpty(list.get(position).getOnline())) {
                viewHolder.tvType.setVisibility(View.VISIBLE);
                viewHolder.tvType.setText(list.get(position).getLast_login_time());
            } else {
                viewHolder.tvType.setVisibility(View.VISIBLE);
                viewHolder.tvType.setText(list.get(position).getOnline());
            }
            viewHolder.tvHowToRecmmond.setVisibility(View.GONE);
        }
            // Prefixing "" makes setText receive a String, so a numeric value is never read as a
            // string resource id.
            viewHolder.tvAddress.setText(""+list.get(position).getCity());

        viewHolder.tvName.setText(list.get(position).getNickname());
        // A later load into the same ImageView, with an error image, replaces this request.
        Glide.with(context).load(list.get(position).getAvatarurl()).into(viewHolder.ivHead);
        viewHolder.tvAge.setText("" + list.get(position).getAge());
        // Only "m" takes the first branch; any other value, including null-safe mismatches, gets
        // the other badge and fallback avatar. sex must be non-null.
        if (list.get(position).getSex().equals("m")) {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            viewHolder.rlSex.setBackgroundResource(R.drawable.shape_male);
            viewHolder.ivSex.setImageResource(R.mipmap.female);
            Glide.with(context).load(list.get(position).getAvatarurl()).apply(options).into(viewHolder.ivHead);
        } else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            viewHolder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            viewHolder.ivSex.setImageResource(R.mipmap.men);
            Glide.with(context).load(list.get(position).getAvatarurl()).apply(options).into(viewHolder.ivHead);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls.
     */
    class ViewHolder {
        ImageView ivVip;
        ShapeImageView ivHead;
        ImageView ivSex;
        TextView tvName;
        TextView tvAge;
        TextView tvType;
        TextView tvAddress;
        RelativeLayout rlSex;
        TextView tvHowToRecmmond;
    }
}
