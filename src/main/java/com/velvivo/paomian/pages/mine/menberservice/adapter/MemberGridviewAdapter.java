/*
 * Binds each item of a member-service list to a grid cell inflated from item_vip_buy, showing its
 * name, its price after a ￥ sign, and the ivTejia image only when getIs_tj() is "1". One position
 * at a time is drawn with the selected background and colors. changeState moves that selection and
 * redraws the cells.
 */
package com.velvivo.paomian.pages.mine.menberservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.mine.menberservice.bean.MemberServiceBean;

import java.util.List;

public class MemberGridviewAdapter extends BaseAdapter {
    private Context   context;
    private List<MemberServiceBean.ListBean> list;
    /**
     * Starts at 0, so the first item shows as selected until changeState is called.
     */
    private int selectorPosition;

    public MemberGridviewAdapter(Context context, List<MemberServiceBean.ListBean> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id, so ids stay tied to items only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The layout is inflated and its views looked up once per recycled cell, with the lookups
        // cached in a ViewHolder tag; later calls reuse the holder.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView =  LayoutInflater.from(context).inflate(R.layout.item_vip_buy,parent,false);

            viewHolder.ivTejia = convertView.findViewById(R.id.iv_rejia);
            viewHolder.tvMoney = convertView.findViewById(R.id.tv_m_money);
            viewHolder.rl = convertView.findViewById(R.id.rl);
            viewHolder.tvJiage = convertView.findViewById(R.id.tv_jiage);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colors, because a recycled view may still
        // carry the other state from its previous position.
        if(selectorPosition == position){
            viewHolder.rl.setBackgroundResource(R.drawable.shape_money_selected);
            viewHolder.tvJiage.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        }else{//其他的背景色
            viewHolder.rl.setBackgroundResource(R.drawable.shape_money_unselected);
            viewHolder.tvJiage.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.black));
        }
        viewHolder.tvMoney.setText(list.get(position).getName());
        // For example, a price of 30 shows as ￥30.
        viewHolder.tvJiage.setText("￥"+list.get(position).getPrice());
        if(list.get(position).getIs_tj().equals("1")){
            viewHolder.ivTejia.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivTejia.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        RelativeLayout rl;
        ImageView ivTejia;
        TextView tvMoney;
        TextView tvJiage;
    }

    /**
     * Stores the selection and redraws all cells; a position outside the list leaves no cell
     * selected.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
