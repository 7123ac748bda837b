/*
 * Supplies item_sign_gift rows for a list-style widget, one row per GetCashBean. getView reuses
 * recycled rows through a ViewHolder stored in the view's tag and picks the row background from
 * the item's isSelect flag.
 */
package com.velvivo.paomian.pages.mine.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.shopping.GetCashBean;

import java.util.List;

public class SignGiftAdapter extends BaseAdapter {
    private List<GetCashBean> list;
    private Context context;
    /**
     * Keeps the caller's list itself, so getCount and getItem see later changes to it. A null list
     * makes getCount throw.
     */
    public SignGiftAdapter(Context context, List<GetCashBean> list) {
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The row index serves as the id, so ids move when items are inserted or removed.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //convertview为空的时候初始化convertView。
        final GetCashBean bean= (GetCashBean) getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            // Inflates with attachToRoot false, so the parent's layout params apply but the list
            // widget stays in charge of adding the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_gift, parent,false);
            viewHolder.tvScore = convertView.findViewById(R.id.tv_score);
            viewHolder.tvDay = convertView.findViewById(R.id.tv_day);
            viewHolder.rlSign = convertView.findViewById(R.id.rl_sign);
            convertView.setTag(viewHolder);
        } else {
            //否则的话从tag中取出holder。
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Both branches set a background, so a recycled row never shows the previous item's
        // selected state.
        if (bean.isSelect()){
            viewHolder.rlSign.setBackgroundResource(R.mipmap.signbackground);
        }else {
            viewHolder.rlSign.setBackgroundResource(R.mipmap.unsignbackground);
        }

        return convertView;
    }
    //view cache
    class ViewHolder {
        RelativeLayout rlSign;
        TextView tvDay;
        TextView tvScore;
    }
}
