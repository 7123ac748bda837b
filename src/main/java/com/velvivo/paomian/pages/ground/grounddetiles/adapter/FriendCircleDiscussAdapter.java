/*
 * Adapter that fills each row of a comment list from a CommentListBean held by reference and sets
 * a fresh reply adapter on the row's nested list. It forwards taps on the row, its like area and
 * its more text to listeners set by the screen. The listeners get the adapter position at tap time
 * along with the row's own views, so the screen can change the bean and those views without
 * rebinding. With no listener set, taps do nothing.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.bean.FriendCicrleDetileBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * First-level comments of a dynamic. Each row shows the replies loaded so far (commenttwo) in its
 * nested list; the details screen fills that list through onMoreClick.
 */
public class FriendCircleDiscussAdapter extends RecyclerView.Adapter {
    /**
     * Held, not copied: getItemCount reads it on every call, so changes to the caller's list show
     * after a notify call.
     */
    private List<FriendCicrleDetileBean.CommentListBean> list;
    private Context context;
    private ItemOnClickListener itemOnClickListener;
    private moreOnClickListener onMoreClickListener;

    public FriendCircleDiscussAdapter(List<FriendCicrleDetileBean.CommentListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiscussViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend_circle_discuss, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DiscussViewHolder viewHolder = (DiscussViewHolder) holder;
        FriendCicrleDetileBean.CommentListBean bean = list.get(position);
        viewHolder.tvName.setText(bean.getNickname());
        viewHolder.tvTime.setText(bean.getCtime());
        viewHolder.tvMessage.setText(bean.getComment());
        // A failed avatar load shows R.mipmap.morennan when sex is "m" and R.mipmap.morennv for
        // any other value, null included.
        RequestOptions options = new RequestOptions().error("m".equals(bean.getSex()) ? R.mipmap.morennan : R.mipmap.morennv);
        Glide.with(context).load(bean.getAvatarurl()).apply(options).into(viewHolder.civHead);
        // Only the string "1" counts as liked. Both branches set colour and icon, so a recycled
        // row keeps nothing of the comment it showed before.
        if ("1".equals(bean.getIs_zan())) {
            viewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.colorZan));
            viewHolder.ivZan.setImageResource(R.mipmap.likered);
        } else {
            viewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.colorGrayText));
            viewHolder.ivZan.setImageResource(R.mipmap.like);
        }
        // The empty string turns the count into text; setText with a bare int would look it up as
        // a string resource id.
        viewHolder.tvZan.setText("" + bean.getFabulous());
        // A new adapter per bind, so a recycled row never shows another comment's replies
        viewHolder.rvTwo.setAdapter(new FriendCircleTwoDiscussAdapter(bean.commenttwo, context));
        // Shown when count is 0 or more: with count -1 (no replies) it is GONE, and with 0 it is
        // visible.
        viewHolder.tvMore.setVisibility(bean.getCount() >= 0 ? View.VISIBLE : View.GONE);

        // Listeners are set anew on each bind and read getAdapterPosition when tapped, so moved
        // rows report their current index. It is RecyclerView.NO_POSITION (-1) for a row being
        // removed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // ivZan and tvZan are passed so the listener can show the new like state on
                    // this row directly.
                    itemOnClickListener.onZanClick(viewHolder.getAdapterPosition(), viewHolder.ivZan, viewHolder.tvZan);
                }
            }
        });
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    // The row's reply list and more text are passed so the screen can change them
                    // in place.
                    onMoreClickListener.onMoreClick(viewHolder.getAdapterPosition(), viewHolder.rvTwo, viewHolder.tvMore);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    class DiscussViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        TextView tvTime;
        TextView tvMessage;
        LinearLayout llZan;
        ImageView ivZan;
        TextView tvZan;
        RecyclerView rvTwo;
        TextView tvMore;

        DiscussViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMessage = itemView.findViewById(R.id.tv_message);
            llZan = itemView.findViewById(R.id.ll_discuss_zan);
            ivZan = itemView.findViewById(R.id.iv_discuss_zan);
            tvZan = itemView.findViewById(R.id.tv_discuss_zan);
            rvTwo = itemView.findViewById(R.id.rv_discuss_two);
            tvMore = itemView.findViewById(R.id.tv_more);
            // Set once per holder, not per bind; with nested scrolling off, the reply list leaves
            // scrolling to the enclosing scroll view.
            rvTwo.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvTwo.setNestedScrollingEnabled(false);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setOnMoreClickListener(moreOnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface ItemOnClickListener {
        void onItemClick(int position);

        void onZanClick(int position, ImageView ivZan, TextView tvZan);
    }

    public interface moreOnClickListener {
        void onMoreClick(int position, RecyclerView view, TextView tvMore);
    }
}
