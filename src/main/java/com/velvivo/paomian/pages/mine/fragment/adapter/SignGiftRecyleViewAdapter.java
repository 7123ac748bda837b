/*
 * RecyclerView adapter for the sign-in reward cells, one per SignBean.ListBean. It uses two view
 * types: position 6 gets the wide item_sign_gift_long layout held by GiftLongHolder, and every
 * other position gets item_sign_gift held by MyHolder. onBindViewHolder picks the background and
 * text colors from each item's isSelect flag. It also shows the item's name, and its sign_jifen
 * value followed by a fixed suffix.
 */
package com.velvivo.paomian.pages.mine.fragment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.bean.SignBean;

import java.util.List;

public class SignGiftRecyleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<SignBean.ListBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private int selectPosition;
    private Context mContext;

    //暴露接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Keeps the caller's list by reference and keeps the context for the color lookups done while
     * binding. The inflater is created once here rather than on every onCreateViewHolder call.
     */
    public SignGiftRecyleViewAdapter(Context mContext, List<SignBean.ListBean> mData) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
        this.mContext=mContext;
    }
    /**
     * Stores the position and then calls notifyDataSetChanged, which rebinds every visible cell
     * rather than only the changed ones.
     */
    public void changeState(int position){
        this.selectPosition=position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only getItemViewType returns 1, and it does so only for position 6. With seven items,
        // indices 0 to 5 get the short layout and index 6 the wide one. With fewer than seven
        // items, no wide cell appears.
        if(viewType == 1){
            View view = mInflater.inflate(R.layout.item_sign_gift_long,parent,false);
            holder = new GiftLongHolder(view);
        }else {
            View view = mInflater.inflate(R.layout.item_sign_gift,parent,false);
            holder = new MyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Picks the branch by holder class rather than by position, which matches the pairing made
        // in onCreateViewHolder.
        if (holder instanceof GiftLongHolder ){
            // Both branches set the background and both text colors, so a recycled holder never
            // keeps the previous item's look.
            if (mData.get(position).isSelect()){
                ((GiftLongHolder)holder).rlSignLong.setBackgroundResource(R.mipmap.signlongback);
                ((GiftLongHolder)holder).tvDayLong.setTextColor(mContext.getResources().getColor(R.color.colorDarkYellow));
                ((GiftLongHolder)holder).tvScoreLong.setTextColor(mContext.getResources().getColor(R.color.colorDarkYellow));
            }else {
                ((GiftLongHolder)holder).rlSignLong.setBackgroundResource(R.drawable.shape_gray);
                ((GiftLongHolder)holder).tvDayLong.setTextColor(mContext.getResources().getColor(R.color.colorGrayText));
                ((GiftLongHolder)holder).tvScoreLong.setTextColor(mContext.getResources().getColor(R.color.colorGrayText));
            }
            ((GiftLongHolder)holder).tvDayLong.setText(mData.get(position).getName());
            ((GiftLongHolder)holder).tvScoreLong.setText(mData.get(position).getSign_jifen()+"积分");
        }else if (holder instanceof MyHolder){
            // Same rule for short cells, but with the short layout's selected and unselected
            // background images.
            if (mData.get(position).isSelect()){
                ((MyHolder)holder).rlSign.setBackgroundResource(R.mipmap.signbackground);
                ((MyHolder)holder).tvDay.setTextColor(mContext.getResources().getColor(R.color.colorDarkYellow));
                ((MyHolder)holder).tvScore.setTextColor(mContext.getResources().getColor(R.color.colorDarkYellow));
            }else {
                ((MyHolder)holder).rlSign.setBackgroundResource(R.mipmap.unsignbackground);
                ((MyHolder)holder).tvDay.setTextColor(mContext.getResources().getColor(R.color.colorGrayText));
                ((MyHolder)holder).tvScore.setTextColor(mContext.getResources().getColor(R.color.colorGrayText));
            }
            ((MyHolder)holder).tvDay.setText(mData.get(position).getName());
            ((MyHolder)holder).tvScore.setText(mData.get(position).getSign_jifen()+"积分");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the seventh day uses the wide layout
        if(position ==6)
            return 1;
        // Positions after 6, for example 7 in an eight-item list, fall back to the short layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw.
        return mData.size();
    }

    /**
     * Not part of RecyclerView.Adapter. It returns Object, so callers must cast to
     * SignBean.ListBean, and an index outside the list throws.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }


    /**
     * Looks up its child views once in the constructor, so binding a recycled holder avoids
     * repeated findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvScore;
        TextView tvDay;
        RelativeLayout rlSign;
        public MyHolder(View view) {
            super(view);
            tvScore = view.findViewById(R.id.tv_score);
            tvDay = view.findViewById(R.id.tv_day);
            rlSign = view.findViewById(R.id.rl_sign);
        }
    }
    /**
     * Reads the wide layout's own ids. A view missing from item_sign_gift_long leaves its field
     * null, and binding would then throw.
     */
    class GiftLongHolder extends RecyclerView.ViewHolder {
        TextView tvScoreLong;
        TextView tvDayLong;
        RelativeLayout rlSignLong;
        public GiftLongHolder(View view) {
            super(view);
            tvScoreLong = view.findViewById(R.id.tv_score_long);
            tvDayLong = view.findViewById(R.id.tv_day_long);
            rlSignLong= view.findViewById(R.id.rl_sing_long);
        }
    }
    //暴露接口
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Replaces any listener set earlier, and passing null clears it.
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
