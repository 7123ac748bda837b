/*
 * Feeds a list widget with friend rows built from FriendListBean.DataBean items, each showing a
 * nickname, a round avatar and a checkbox that mirrors the item's isCheck flag. getView inflates
 * item_friend_list only when no recycled row is offered and keeps its views in a ViewHolder stored
 * as the row's tag. Every bind attaches fresh listeners for the current position. Tapping the
 * avatar opens FriendHomePageActivity with the item's uid as the "fuid" extra, while tapping the
 * row passes the position and checkbox to the OnItemClickListener. The adapter itself never writes
 * isCheck.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectListAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Kept as the given reference, not copied, and read by getCount and getView on every call.
     */
    private List<FriendListBean.DataBean> list;
    private Context context;

    public SelectListAdapter(List<FriendListBean.DataBean> list, Context ctx) {

        this.list = list;
        this.context = ctx;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow positions rather than items when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null convertView means nothing can be recycled, so the row is inflated and its views
        // are looked up once; otherwise the cached holder from the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_list,
                    viewGroup, false);
            holder.ivHead = convertView.findViewById(R.id.civ_head);
            holder.tvName = convertView.findViewById(R.id.name);
            holder.checkBox = convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (SelectListAdapter.ViewHolder) convertView.getTag();
        }

        // Final so the avatar listener below keeps the item bound at this moment; the listener is
        // replaced on each rebind.
        final FriendListBean.DataBean dataBean = list.get(position);

        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FriendHomePageActivity.class);
                intent.putExtra("fuid",dataBean.getUid());
                context.startActivity(intent);
            }
        });


        holder.tvName.setText(dataBean.getNickname());
        // Only the exact string "m" selects morennan as the failure image; any other value uses
        // morennv.
        if (dataBean.getSex().equals("m")){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context)
                    .load(dataBean.getAvatarurl())
                    .apply(options)
                    .into(holder.ivHead);
        }else{
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);
            Glide.with(context)
                    .load(dataBean.getAvatarurl())
                    .apply(options)
                    .into(holder.ivHead);
        }

        // Set on every bind because a recycled row still shows the previous item's checked state.
        holder.checkBox.setChecked(dataBean.isCheck());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnItemClickListener stays null until setOnItemClickListener is called, so it
                // must be set before rows are tapped.
                mOnItemClickListener.onItemClick(position, holder.checkBox);
            }
        });
        return convertView;
    }




    @Override
    public Object[] getSections() {
        // Reports no sections, and the two lookups below answer 0 for every input.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int firstVisibleItem) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    class ViewHolder {

        TextView tvName;

        CircleImageView ivHead;

        CheckBox checkBox;

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CheckBox cb);
    }
}
