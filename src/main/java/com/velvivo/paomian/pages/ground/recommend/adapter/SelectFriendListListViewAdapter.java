/*
 * Shows friends grouped under headings, with one row per group holding a title and a nested
 * ListView of that group's friends. Each bind creates a SelectListAdapter for the group, passes it
 * with the ListView to CommonUtil.setHeight, and forwards child clicks with the group position
 * added. updateList replaces the data and redraws every row.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.utils.CommonUtil;

import java.util.List;

public class SelectFriendListListViewAdapter extends RecyclerView.Adapter<SelectFriendListListViewAdapter.MyHolder> {
    private List<FriendListBean> mData;
    /**
     * The inflater is built once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;



    /**
     * 利用构造函数传值，初始化数据源
     *
     * @param mData
     */
    public SelectFriendListListViewAdapter(Context context, List<FriendListBean> mData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
       this.mContext= context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MyHolder's constructor does not look up its views, so they are found here right after
        // inflating.
        View view = mInflater.inflate(R.layout.item_friend_list_listview, parent, false);
        MyHolder myHolder = new MyHolder(view);
        myHolder.tvTag = view.findViewById(R.id.tag);
        myHolder.lv = view.findViewById(R.id.lv);
        return myHolder;
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final MyHolder holder,final  int position) {
        holder.tvTag.setText(mData.get(position).getTitle());
        // A new child adapter is created on every bind, from the group's own data list.
        SelectListAdapter adapter = new SelectListAdapter(mData.get(position).getData(), mContext);
        holder.lv.setAdapter(adapter);
        // This runs after setAdapter, so setHeight receives the adapter that is now attached to
        // the list view.
        CommonUtil.setHeight(adapter,holder.lv);
        adapter.setOnItemClickListener(new SelectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, CheckBox checkBox) {
                if (mOnItemClickListener !=null){
                    // The child position from the inner list is paired with this row's position,
                    // which was captured at bind time, so the listener knows both indexes.
                    mOnItemClickListener.onItemClick(pos,checkBox,position);
                }
            }
        });

    }

    /**
     * 返回数据的总数
     */
    @Override
    public int getItemCount() {
        // mData must be non-null; each element is one group row.
        return mData.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTag;
       ListView lv;
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int childPosition, CheckBox checkBox, int groupPosition);
    }
    public void updateList(List<FriendListBean> list){
        // Only the reference is replaced, and notifyDataSetChanged then rebinds every group.
        mData=list;
        notifyDataSetChanged();
    }
    public Object getItem(int position){
        // Returns the group at that position and throws for an index outside the list.
        return mData.get(position);
    }
}
