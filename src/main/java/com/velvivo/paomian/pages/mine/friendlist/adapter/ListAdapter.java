/*
 * Binds a list of FriendListBean.DataBean rows into item_friend_text row views, caching each row's
 * child views in a ViewHolder stored in the row's tag. Each row shows the nickname and a
 * Glide-loaded avatar whose error image depends on the sex field. Tapping the avatar opens
 * FriendHomePageActivity with the row's uid as "fuid", and tapping the row body starts a private
 * RongIM conversation. The delete button reports to whatever OnDeleteClickListener the host set
 * through setOnDeleteClickListener. The list is kept by reference, so changes the host makes show
 * up once it calls notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.mine.friendlist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ListAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * The caller's own list object, not a copy, so getCount and every click handler read its
     * contents at the moment they run.
     */
    private List<FriendListBean.DataBean> list;
    private Context context;
    /**
     * Null until setOnDeleteClickListener is called; until then delete taps do nothing.
     */
    private OnDeleteClickListener onDeleteClickListener;


    public ListAdapter(List<FriendListBean.DataBean> list, Context context) {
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
        // The position doubles as the id, so an id follows the slot, not the friend, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a new row is inflated and searched for its children; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_text, parent,false);
            holder.ivHead = convertView.findViewById(R.id.civ_head);
            holder.tvName = convertView.findViewById(R.id.name);
            holder.llFriend = convertView.findViewById(R.id.ll_friend);
            holder.btDelete = convertView.findViewById(R.id.bt_delete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every bind because a recycled row still carries listeners for
        // the position it showed before; each new listener captures the current position.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FriendHomePageActivity.class);
                intent.putExtra("fuid",list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        holder.tvName.setText(list.get(position).getNickname());
        // Only the error image differs: "m" gets R.mipmap.morennan and any other value gets
        // R.mipmap.morennv. The avatar URL loads the same way in both branches.
        if (list.get(position).getSex().equals("m")) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context).load(list.get(position).getAvatarurl())
                    .apply(requestOptions).into(holder.ivHead);
        }else {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.morennv);
            Glide.with(context).load(list.get(position).getAvatarurl())
                    .apply(requestOptions).into(holder.ivHead);
        }
        holder.llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, list.get(position).getUid(), list.get(position).getNickname());
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // Passes the delete button and this row's position to the host's listener.
                    onDeleteClickListener.onDeleteClick(holder.btDelete,position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        CircleImageView ivHead;
        TextView tvName;
        LinearLayout llFriend;
        Button btDelete;
    }

    @Override
    public Object[] getSections() {
        // No sections are returned, and both lookups below return 0 for any input.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(View view, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }
}
