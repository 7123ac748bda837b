/*
 * Feeds a ListView-style widget with the people who sent gifts. Each row shows an avatar, a sex
 * badge, a nickname, an age, the gift picture and the gift count. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag, then refills every view from the list entry at that
 * position.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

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
import com.velvivo.paomian.pages.ground.grounddetiles.bean.GiftsPeopleListBean;
import com.velvivo.paomian.view.ShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GiftPeopleListAdapter extends BaseAdapter {
    private List<GiftsPeopleListBean.ListBean> list;
    private Context context;

    public GiftPeopleListAdapter(List<GiftsPeopleListBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Calls list.size() directly, so the list passed to the constructor must not be null.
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means a new row, which is inflated and has its child views looked up
        // once. Recycled rows get their holder back from the tag and skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gift_people_list, viewGroup, false);
            viewHolder.ivHead = view.findViewById(R.id.iv_phote);
            viewHolder.ivSex = view.findViewById(R.id.iv_sex);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tv_age = view.findViewById(R.id.tv_age);
            viewHolder.tvGiftNum = view.findViewById(R.id.tv_gift_num);
            viewHolder.rlSex = view.findViewById(R.id.rl_sex_background);
            viewHolder.ivGifts = view.findViewById(R.id.iv_gift);

            // The holder is stored on the row, and the else branch reads it back from there.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(list.get(position).getNickname());
        // Only "m" takes the first branch. Each branch sets the default avatar used on load
        // failure, the badge background and the sex icon. Both branches set all three, so a
        // recycled row never keeps the previous person's badge.
        if (list.get(position).getSex().equals("m")) {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(list.get(position).getAvatarurl()).apply(options).into(viewHolder.ivHead);
            viewHolder.rlSex.setBackgroundResource(R.drawable.shape_male);
            viewHolder.ivSex.setImageResource(R.mipmap.female);
        } else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            Glide.with(context).load(list.get(position).getAvatarurl()).apply(options).into(viewHolder.ivHead);
            viewHolder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            viewHolder.ivSex.setImageResource(R.mipmap.men);
        }
        viewHolder.tv_age.setText(list.get(position).getAge());
        viewHolder.tvName.setText(list.get(position).getNickname());
        // The count gets an "X" prefix, so 3 shows as "X3".
        viewHolder.tvGiftNum.setText("X" + list.get(position).getNumbers());
        // The gift picture has no error placeholder. If its load fails, the view may keep whatever
        // image it showed before.
        Glide.with(context).load(list.get(position).getPicurl()).into(viewHolder.ivGifts);
        return view;
    }

    class ViewHolder {
        ShapeImageView ivHead;
        ImageView ivSex;
        TextView tvName;
        TextView tvGiftNum;
        TextView tv_age;
        CircleImageView ivGifts;
        RelativeLayout rlSex;
    }
}
