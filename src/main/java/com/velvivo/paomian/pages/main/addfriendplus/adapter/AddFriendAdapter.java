/*
 * Backs a list of user cards: each row shows avatar, name, city, distance, age, photo count, a
 * four-column tag grid and a sex badge, and tapping the photo area opens PhotoWallDetailsActivity
 * with that user's uid. The adapter works directly on the list given to its constructor. addAll,
 * clear and remove change that list and then call notifyDataSetChanged, so the list view asks
 * getCount and getView again. Rows are recycled through a ViewHolder kept in the view tag, so
 * getView must set every changing property on every call.
 */
package com.velvivo.paomian.pages.main.addfriendplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.addfriendplus.activity.PhotoWallDetailsActivity;
import com.velvivo.paomian.pages.main.addfriendplus.bean.AddFriendPluslListBean;
import com.velvivo.paomian.utils.ScrollGridLayoutManager;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AddFriendAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty ArrayList with its argument, so changes made through
     * addAll, clear or remove show up in the caller's list too.
     */
    private List<AddFriendPluslListBean.ListBean> beans = new ArrayList<>();

    public AddFriendAdapter(List<AddFriendPluslListBean.ListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    /**
     * 添加所有数据
     *
     * @param collection
     */
    public void addAll(Collection<AddFriendPluslListBean.ListBean> collection) {
        if (isEmpty()) {
            beans.addAll(collection);
            notifyDataSetChanged();
        } else {
            beans.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        beans.clear();
        notifyDataSetChanged();
    }

    /**
     * 移除指定位置的数据
     *
     * @param position
     */
    public void remove(int position) {
        // Out-of-range positions such as -1 or size() are ignored with no refresh.
        if (position > -1 && position < beans.size()) {
            beans.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 是否没有数据
     */
    @Override
    public boolean isEmpty() {
        return beans.isEmpty();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        if (beans == null || beans.size() == 0) {
            return null;
        }
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift after remove or clear.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        //给ListView列表中的子视图实现缓存的功能
        //  convertView View视图，用来获取用来达到缓存功能
        final AddFriendPluslListBean.ListBean friendPlusBean = (AddFriendPluslListBean.ListBean) getItem(position);
        // Only a newly inflated row looks up its child views; a recycled row takes the holder from
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_friend_plus, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.iv = convertView.findViewById(R.id.iv);
            viewHolder.name = convertView.findViewById(R.id.tv_name);
            viewHolder.recyclerView = convertView.findViewById(R.id.rv);
            viewHolder.cityView = convertView.findViewById(R.id.tv_city);
            viewHolder.tvKm = convertView.findViewById(R.id.tv_km);
            viewHolder.tvAge = convertView.findViewById(R.id.tv_age);
            viewHolder.rlSex = convertView.findViewById(R.id.rl_sex_background);
            viewHolder.ivSex = convertView.findViewById(R.id.iv_sex);
            viewHolder.llPhotoPic = convertView.findViewById(R.id.ll_people_pic);
            viewHolder.picNum = convertView.findViewById(R.id.tv_pic_num);
            viewHolder.ivVip = convertView.findViewById(R.id.iv_vip);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddFriendPluslListBean.ListBean bean = beans.get(position);
        Glide.with(context).load(bean.getAvatarurl()).into(viewHolder.iv);
        // A null value or anything other than "1" hides the badge and restores black text; both
        // states are set every time because a recycled row that last showed a VIP user would
        // otherwise keep the badge and colour.
        if (bean.getIs_vip() != null) {
            if (bean.getIs_vip().equals("1")) {
                viewHolder.ivVip.setVisibility(View.VISIBLE);
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            } else {
                viewHolder.ivVip.setVisibility(View.GONE);
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            viewHolder.ivVip.setVisibility(View.GONE);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
        }
        viewHolder.name.setText(friendPlusBean.getNickname());
        viewHolder.cityView.setText(bean.getCity());
        viewHolder.tvKm.setText(bean.getDistance());
        viewHolder.tvAge.setText(bean.getAge());
        // Appending "" turns the count into text, since setText with an int would be read as a
        // string resource id; three wall photos show "3".
        viewHolder.picNum.setText(bean.getPhoto_wall().size() + "");
        // A new tag adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous user's tags.
        TagRecyleViewAdapter adapter = new TagRecyleViewAdapter(bean.getTags(), context);
        viewHolder.recyclerView.setAdapter(adapter);
        //设置4列
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(context, 4);
        // With vertical scrolling off, the tag grid does not scroll inside the row; six tags lay
        // out as a row of four and a row of two.
        gridLayoutManager.setmCanVerticalScroll(false);
        viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        // Only the exact string "m" takes the first background and icon pair; any other value,
        // including "M", takes the second.
        if (bean.getSex().equals("m")) {
            viewHolder.rlSex.setBackgroundResource(R.drawable.shape_male);
            viewHolder.ivSex.setImageResource(R.mipmap.female);
        } else {
            viewHolder.rlSex.setBackgroundResource(R.drawable.shape_sex);
            viewHolder.ivSex.setImageResource(R.mipmap.men);
        }

        // The listener is replaced on every bind and keeps this call's position, reading the list
        // when tapped.
        viewHolder.llPhotoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PhotoWallDetailsActivity.class);
                intent.putExtra("uid", beans.get(position).getUid());
                context.startActivity(intent);
            }
        });

        return convertView;

    }

    class ViewHolder {
        ShapeImageView iv;
        TextView name, cityView, tvKm, tvAddress, tvAge, picNum;
        RecyclerView recyclerView;
        RelativeLayout rlSex;
        ImageView ivSex;
        LinearLayout llPhotoPic;
        ShapeImageView ivHead;
        ImageView ivVip;
    }
}
