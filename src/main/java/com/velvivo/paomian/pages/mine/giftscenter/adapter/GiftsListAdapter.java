/*
 * Shows one row per gift record: the other user's avatar, nickname, age and sex badge, the gift
 * picture, a count such as x3 and the record's time. getView reuses a recycled row through the
 * ViewHolder kept in its tag, or inflates item_gift_people_list and looks up its children once,
 * then binds the record at that position. Pictures are loaded with Glide, each with its own
 * fallback image shown when loading fails. The adapter reads the list it was given on every call,
 * so its owner must change that same list in place and then call notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.mine.giftscenter.adapter;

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
import com.velvivo.paomian.pages.mine.giftscenter.bean.MineReciveGiftListBean;
import com.velvivo.paomian.view.ShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GiftsListAdapter extends BaseAdapter {

    private List<MineReciveGiftListBean.GiftsListBean> list;
    private Context context;

    public GiftsListAdapter(List<MineReciveGiftListBean.GiftsListBean> list, Context context){
        this.list = list;
        this.context =context;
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
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_people_list,parent,false);
            holder.ivHead = convertView.findViewById(R.id.iv_phote);
            holder.ivSex = convertView.findViewById(R.id.iv_sex);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tv_age = convertView.findViewById(R.id.tv_age);
            holder.tvGiftNum = convertView.findViewById(R.id.tv_gift_num);
            holder.rlSex = convertView.findViewById(R.id.rl_sex_background);
            holder.ivGifts = convertView.findViewById(R.id.iv_gift);
            holder.tvDay = convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        MineReciveGiftListBean.GiftsListBean bean = list.get(position);
        // Only the exact value "m" picks the male avatar fallback and the male badge; any other
        // value, null included, goes to the female branch.
        if ("m".equals(bean.getUser().getSex())){
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(bean.getUser().getAvatarurl()).apply(options).into(holder.ivHead);
            holder.rlSex.setBackgroundResource(R.drawable.shape_male);
            holder.ivSex.setImageResource(R.mipmap.men);

        }else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            Glide.with(context).load(bean.getUser().getAvatarurl()).apply(options).into(holder.ivHead);
            holder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            holder.ivSex.setImageResource(R.mipmap.female);
        }
        holder.tv_age.setText(bean.getUser().getAge());
        holder.tvName.setText(bean.getUser().getNickname());
        // Concatenation turns a numbers value of 3 into x3.
        holder.tvGiftNum.setText("x" + bean.getNumbers());
        // The gift picture has its own fallback, so a broken gift URL shows the default image
        // rather than a person placeholder.
        RequestOptions options = new RequestOptions().error(R.drawable.ic_default_image);
        Glide.with(context).load(bean.getGift_url()).apply(options).into(holder.ivGifts);
        holder.tvDay.setText(bean.getCtime());

        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated, not on
     * every bind.
     */
    class ViewHolder{
        ShapeImageView ivHead;
        TextView tvName;
        ImageView ivSex;
        TextView tvGiftNum;
        RelativeLayout rlSex;
        CircleImageView ivGifts;
        TextView tvDay;
        TextView tv_age;
    }
}
