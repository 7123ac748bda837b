/*
 * Binds a list of nearby dynamics to ListView rows inflated from item_recommend_ground. getView
 * reuses rows through a ViewHolder stored as the row's tag, then fills the picture grid, text, sex
 * badge and avatar from the ListBean at that position. Each row's bound views are rewritten on
 * every call, so a recycled row shows only the current item's data.
 */
package com.velvivo.paomian.pages.ground.near.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class NearDynicmicListviewAdapter extends BaseAdapter {
    private List<RecommentDynamicBean.ListBean> list;
    private Context context;
    /**
     * Reassigned on every getView call to the current item's picture URLs; it holds no state
     * between rows.
     */
    private List<String> picurlList;
    private List<String> gifts;

    /**
     * The adapter keeps the caller's list reference, so changes to that list show after the
     * adapter is notified.
     */
    public NearDynicmicListviewAdapter(List<RecommentDynamicBean.ListBean> list, Context context) {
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
        // The position itself serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row to recycle: inflate one, look up its views once and keep
        // them in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_ground, parent, false);
            holder.gv = convertView.findViewById(R.id.gv);
            holder.rv = convertView.findViewById(R.id.rv);
            holder.tvContext = convertView.findViewById(R.id.tv_message);
            holder.ivPhote = convertView.findViewById(R.id.iv_phote);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAge = convertView.findViewById(R.id.tv_age);
            holder.ivSex = convertView.findViewById(R.id.iv_sex);
            holder.tvPingLun = convertView.findViewById(R.id.tv_pinglun);
            holder.tvGift = convertView.findViewById(R.id.tv_gift);
            holder.rlSex = convertView.findViewById(R.id.rl_sex_background);
            holder.tvCity = convertView.findViewById(R.id.tv_city);
            holder.tvZan = convertView.findViewById(R.id.tv_zan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reading the URLs per position keeps the grid matched to this item when the row is
        // recycled.
        picurlList = list.get(position).getPicurl();

        // With three URLs the loop builds three ImageInfo objects, each using the same URL for
        // thumbnail and big image, and installs a fresh grid adapter.
        if (picurlList != null && picurlList.size() > 0) {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < picurlList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(picurlList.get(i));
                info.setBigImageUrl(picurlList.get(i));
                imageInfo.add(info);
            }
            holder.rv.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
            holder.rv.setVisibility(View.VISIBLE);
        } else {
            // Hiding the grid when there are no pictures stops a recycled row from showing the
            // previous item's images.
            holder.rv.setVisibility(View.GONE);
        }

        holder.tvContext.setText(list.get(position).getTitle());
        holder.tvName.setText(list.get(position).getNickname());
        // Address and time are joined by four spaces, for example "Shanghai" and "10:30" give
        // "Shanghai    10:30".
        holder.tvCity.setText(list.get(position).getAddress() + "    " + list.get(position).getCtime());
        // Expects a non-null sex value; anything other than "m" takes the else branch.
        if (list.get(position).getSex().equals("m")){
            holder.rlSex.setBackgroundResource(R.drawable.shape_male);
            holder.ivSex.setImageResource(R.mipmap.female);
        }else {
            holder.ivSex.setImageResource(R.mipmap.men);
            holder.rlSex.setBackgroundResource(R.drawable.shape_sex);
        }

        Glide.with(context).load(list.get(position).getAvatarurl()).into(holder.ivPhote);
        // tvSee is never bound to a view in this layout
        if (holder.tvSee != null) {
            holder.tvSee.setText(list.get(position).getViews());
        }
        holder.tvPingLun.setText(list.get(position).getComment());
        // Concatenating with an empty string makes the argument a String, so the CharSequence
        // overload of setText is used rather than setText(int).
        holder.tvZan.setText("" + list.get(position).getFabulous());
        return convertView;
    }

    class ViewHolder {
        TextView tvContext;
        ShapeImageView ivPhote;
        TextView tvName;
        TextView tvAge;
        TextView tvType;
        ImageView ivSex;
        TextView tvSee;
        TextView tvPingLun;
        TextView tvGift;
        TextView tvZhuanFa;
        TextView tvZan;
        NineGridView rv;
        RelativeLayout rlSex;
        GridView gv;
        TextView tvCity;
    }

}
