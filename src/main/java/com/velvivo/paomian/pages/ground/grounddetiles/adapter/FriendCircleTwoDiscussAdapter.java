/*
 * Shows a RecyclerView list of discussion replies, one row each with an avatar, a nickname and the
 * comment text. Rows are made in onCreateViewHolder and filled in onBindViewHolder from the list
 * entry at that position. A row tap is passed on to an optional ItemOnClickListener. setData swaps
 * the whole list and redraws every row.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCircleDiscussTwoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendCircleTwoDiscussAdapter extends RecyclerView.Adapter {
    private List<FriendCircleDiscussTwoBean.ListBean> list;
    private Context context;

    public FriendCircleTwoDiscussAdapter(List<FriendCircleDiscussTwoBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row pick up the parent's layout params
        // while RecyclerView itself attaches it.
        return new DisCussTowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend_circle_discuss_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DisCussTowViewHolder viewHolder = (DisCussTowViewHolder) holder;
        viewHolder.tvMessage.setText(list.get(position).getComment());
        viewHolder.tvName.setText(list.get(position).getNickname());
        // Only the exact string "m" picks the male default avatar; any other value, including an
        // empty string, picks the female default. The default is shown only when the avatar URL
        // fails to load.
        if (list.get(position).getSex().equals("m")) {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(list.get(position).getAvatarurl()).apply(options).into(viewHolder.civHead);
        } else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            Glide.with(context).load(list.get(position).getAvatarurl()).apply(options).into(viewHolder.civHead);
        }
        // The listener is set again on every bind, so a recycled row drops its old handler. The
        // click uses the position captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickListener != null) {
                    // A tap reports the row position plus that entry's id, uid and nickname.
                    // Nothing happens if no listener was set.
                    itemOnClickListener.onItemClick(position, list.get(position).getId(), list.get(position).getUid(), list.get(position).getNickname());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    class DisCussTowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        DisCussTowViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class, so the ids must
            // exist in item_friend_circle_discuss_two.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The parameter is a raw List and is stored without a type check. Its entries must be
     * ListBean, or the cast inside onBindViewHolder fails.
     */
    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void onItemClick(int position, String id, String uid, String nickname);
    }
}
