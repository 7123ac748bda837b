/*
 * Flattens grouped friend lists into one ListView of rows, each with avatar and nickname. The
 * first row of each initial letter also gets a letter header. friend maps a flat row index to its
 * group and its position inside that group. getItem, getView and isfirstshow build on friend,
 * getCount sums the group sizes, and updateListView swaps the groups and redraws.
 */
package com.velvivo.paomian.pages.mine.friendlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.friendlist.bean.FriendListBean;
import com.velvivo.paomian.utils.PinYinUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 邀请好友好友列表
 */
public class InviteFriendListAdapter extends BaseAdapter implements SectionIndexer {

    private LayoutInflater inflater;

    private Context mContext;

    private List<FriendListBean> list;

    public InviteFriendListAdapter(Context mContext, List<FriendListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法
     */
    public void updateListView(List<FriendListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the sum of all group sizes; for group sizes 2, 0 and 3 it is 5.
        int count = 0;
        for (FriendListBean group : list) {
            count += group.getData().size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return friend(i);
    }

    /**
     * The friend of row i: the rows run through each group's friends in turn.
     */
    private FriendListBean.DataBean friend(int i) {
        int group = 0;
        // Whole groups are skipped while the index is past them. For sizes 2 and 3 and i = 3, the
        // loop subtracts 2 and returns item 1 of group 1. Empty groups are passed over because i
        // never drops below zero. i must be below getCount().
        while (i >= list.get(group).getData().size()) {
            i -= list.get(group++).getData().size();
        }
        return list.get(group).getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // The inflater field is set from mContext whenever a new row has to be inflated.
            inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_friend_tittle, parent, false);
            holder = new ViewHolder();
            holder.civHead = convertView.findViewById(R.id.civ_head);
            holder.tvTitle = convertView.findViewById(R.id.title);
            holder.tvName = convertView.findViewById(R.id.name);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list != null) {
            boolean isShow = isfirstshow(position);
            //如果是首字母则显示小标签
            if (isShow) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                // The header letter is computed the same way as in isfirstshow, so the shown
                // letter matches the one compared.
                holder.tvTitle.setText(PinYinUtil.getPinYin(friend(position).getNickname()).substring(0, 1).toUpperCase());
            } else { //否则隐藏小标签
                holder.tvTitle.setVisibility(View.GONE);
            }
            holder.tvName.setText(friend(position).getNickname());

            Glide.with(mContext).load(friend(position).getAvatarurl()).into(holder.civHead);
        }
        return convertView;
    }

    //首字母检索：首字母相同返回false，否则返回true
    public boolean isfirstshow(int position){
        // Each call rescans every earlier row and needs each nickname's pinyin to be non-empty for
        // substring(0, 1). If rows 0 to 2 have pinyin starting a, a and b, rows 0 and 2 return
        // true and row 1 returns false. An unsorted list gets a header only where a letter first
        // appears.
        String currentStr = PinYinUtil.getPinYin(friend(position).getNickname()).substring(0, 1).toUpperCase();

        for (int k=0;k< position; k++){
            String previousStr = PinYinUtil.getPinYin(friend(k).getNickname()).substring(0, 1).toUpperCase();
            //两个首字母相同返回false
            if(currentStr.equals(previousStr)){
                return false;
            }
        }
        return true;
    }

    static final class ViewHolder {
        CircleImageView civHead;
        TextView tvTitle;
        TextView tvName;
    }

    @Override
    public int getPositionForSection(int i) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Returns the adapter's own list reference, which updateListView replaces.
     */
    public List<FriendListBean> getList(){
        return list;
    }

}
