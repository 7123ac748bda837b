/*
 * Shows friends grouped under section titles. Each RecyclerView row holds one FriendListBean, with
 * its title in a TextView and its friends in a nested ListView driven by ListAdapter. Delete taps
 * inside a nested list are passed up through OnItemClickListener with both the group index and the
 * index within that group. updateList swaps in a new set of groups.
 */
package com.velvivo.paomian.pages.mine.friendlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.utils.CommonUtil;

import java.util.List;

public class FriendListListViewAdapter extends RecyclerView.Adapter<FriendListListViewAdapter.MyHolder> {

    private List<FriendListBean> mData;
    private LayoutInflater mInflater;      //LayoutInflater
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;



    public FriendListListViewAdapter(Context context, List<FriendListBean> listBeans) {
        mInflater = LayoutInflater.from(context);     //获取LayoutInflater对象
        mData = listBeans;      //获取数据
        mContext = context;
    }





    /**
     * 创建ViewHolder
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row views are looked up once here and kept on the holder for every later bind.
        View view = mInflater.inflate(R.layout.item_friend_list_listview, parent, false);
        MyHolder myHolder = new MyHolder(view);
        myHolder.tvTag = view.findViewById(R.id.tag);
        myHolder.lv = view.findViewById(R.id.lv);
        return myHolder;
    }


    /**
     * 设置数据
     */
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        holder.tvTag.setText(mData.get(position).getTitle());
        // A new ListAdapter is built on every bind, so a recycled row never shows the previous
        // group's friends.
        ListAdapter adapter = new ListAdapter(mData.get(position).getData(), mContext);
        holder.lv.setAdapter(adapter);
        CommonUtil.setHeight(adapter, holder.lv);
        // The inner callback captures this row's bound position. For example, a delete on the
        // third friend of group 1 reports groupPosition 1 and childPosition 2. Nothing happens
        // while no listener is set.
        adapter.setOnDeleteClickListener(new ListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int listPosition) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(view, position, listPosition);
                }
            }
        });

    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        TextView tvName;

        ListView lv;

        public MyHolder(View view) {
            super(view);
        }


    }

    /**
     * 使用接口回调形式 添加数据,点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // 定义接口 数据
    public interface OnItemClickListener {
        /**
         * Callers receive the group index first and the index inside that group's list second.
         */
        public void onDeleteClick(View view, int groupPosition, int childPosition);

    }


    // 刷新删除数据接口
    public void updateList(List<FriendListBean> updateList){
        // The new list replaces the old reference. notifyDataSetChanged then rebinds the rows,
        // which rebuilds each nested adapter and its captured group position.
        mData = updateList;
        notifyDataSetChanged();
    }

    /**
     * Returns the whole group at that position, not a single friend.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }
}
