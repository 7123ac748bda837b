/*
 * Shows the list of followed users in a ListView, using the same item_follow row layout as the fan
 * list. Each row shows name, age, city, a sex-dependent badge and fallback avatar, and a
 * follow-state icon and label. Rows are recycled through a ViewHolder stored in the view tag, and
 * no click handling is attached.
 */
package com.velvivo.paomian.pages.mine.friendlist.adapter;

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
import com.velvivo.paomian.pages.mine.friendlist.bean.FollowFansBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 关注适配器
 */
public class FriendFollowAdapter extends BaseAdapter{

    private Context context;
    /**
     * The adapter keeps the caller's list reference, so edits to it show once the ListView is told
     * the data changed.
     */
    private ArrayList<FollowFansBean.ListBean> list;

    public FriendFollowAdapter(Context context, ArrayList<FollowFansBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they shift when the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder item=null;
        // A fresh row is inflated and its views looked up once; recycled rows reuse the holder
        // from the tag.
        if (view==null){
            item=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.item_follow,viewGroup,false);
            item.ivHead=view.findViewById(R.id.civ_head);
            item.ivSex=view.findViewById(R.id.iv_sex);
            item.tvName=view.findViewById(R.id.tv_name);
            item.tvAge=view.findViewById(R.id.tv_age);
            item.tvCity=view.findViewById(R.id.tv_city);
            item.rlSex=view.findViewById(R.id.rl_sex_background);
            item.tvType=view.findViewById(R.id.tv_type);
            item.ivType=view.findViewById(R.id.iv_type);
            view.setTag(item);
        }else{
            item=(ViewHolder) view.getTag();
        }
        final FollowFansBean.ListBean listBean = list.get(position);
        item.tvName.setText(listBean.getNickname());
        item.tvAge.setText(listBean.getAge());
        item.tvCity.setText(listBean.getCity());
        // Only an exact "m" picks the male background and the morennan fallback. Every other sex
        // value, including an empty one, takes the else branch.
        if (list.get(position).getSex().equals("m")) { //男显示女形象
            item.rlSex.setBackgroundResource(R.drawable.shape_male);
            item.ivSex.setImageResource(R.mipmap.female);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context)
                    .load(list.get(position).getAvatarurl())
                    .apply(options)
                    .into(item.ivHead);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);
            item.rlSex.setBackgroundResource(R.drawable.shape_sex);
            item.ivSex.setImageResource(R.mipmap.men);
            Glide.with(context)
                    .load(list.get(position).getAvatarurl())
                    .apply(options)
                    .into(item.ivHead);
        }
        // A del_type of "1" shows the mutual-follow icon and 互相关注; otherwise the row shows the
        // already-following icon and 已关注. The label color is never changed here, so it stays as
        // the layout sets it.
        if (listBean.getDel_type().equals("1")){
            Glide.with(context).load(R.mipmap.hxgz).into(item.ivType);
            item.tvType.setText("互相关注");
        }else{
            Glide.with(context).load(R.mipmap.yiguanzhu).into(item.ivType);
            item.tvType.setText("已关注");
        }
        return view;
    }

    /**
     * Caches the row views so recycled rows skip findViewById.
     */
    class ViewHolder{
        CircleImageView ivHead;
        ImageView ivSex;
        TextView tvName;
        TextView tvAge;
        TextView tvCity;
        RelativeLayout rlSex;
        TextView tvType;
        ImageView ivType;
    }
}
