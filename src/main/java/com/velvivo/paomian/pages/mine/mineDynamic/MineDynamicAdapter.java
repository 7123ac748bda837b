/*
 * Extends the base dynamic-list adapter: each bind first lets the parent fill the row, then clears
 * the picture grid when the entry has no pictures and wires the row's menu button to the listener.
 * The same listener is registered with the parent too, so its other callbacks keep working.
 */
package com.velvivo.paomian.pages.mine.mineDynamic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.MineDynamicListviewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态列表: the rows of MineDynamicListviewAdapter, plus the three-dot menu (rl_dialog) of each
 * row that reports onDeleteClick with its anchor, and a row without pictures shows none.
 */
public class MineDynamicAdapter extends MineDynamicListviewAdapter {
    private final List<DynamicBean.ListBean> list;
    private ItemClickListener mItemClickListener;

    public MineDynamicAdapter(List<DynamicBean.ListBean> list, Context context) {
        super(list, context);
        // Holds the same list object passed to the parent, so changes to it show in both.
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // With an empty list there is no entry to read, and list.get would throw.
        if (list.size() == 0) {
            return;
        }
        List<String> picurl = list.get(position).getPicurl();
        // A recycled row may still show an earlier entry's pictures, so an empty grid adapter is
        // set instead.
        if (picurl == null || picurl.isEmpty()) {
            NineGridView rv = holder.itemView.findViewById(R.id.rv);
            rv.setAdapter(new NineGridViewClickAdapter(holder.itemView.getContext(), new ArrayList<>()));
        }
        final RelativeLayout rlDialog = holder.itemView.findViewById(R.id.rl_dialog);
        // The listener is replaced on every bind and reports the position captured at that bind.
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(position, rlDialog);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        // Registered with both classes so the parent's callbacks and the anchored delete callback
        // reach the same object.
        super.setOnItemClickListener(mItemClickListener);
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener extends MineDynamicListviewAdapter.ItemClickListener {
        void onDeleteClick(int position, RelativeLayout anchor);

        /** The row menu reports with its anchor instead. */
        @Override
        default void onDeleteClick(int position) {
        }
    }
}
