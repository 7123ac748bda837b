/*
 * Feeds a grid of cash-out amounts from a list of GetCashBean items, one cell per item in list
 * order. getView inflates item_cash only when no recycled view is given, caches its child views in
 * a ViewHolder kept as the view's tag, then styles the cell by the item's isSelect flag and writes
 * its amount and 荣耀值 value. setData swaps in a new list and redraws, so a changed selection shows
 * only after the caller updates the beans and calls setData or notifyDataSetChanged.
 */
package com.velvivo.paomian.pages.mine.giftscenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.shopping.GetCashBean;

import java.util.List;

public class GetCashGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GetCashBean> list;

    public GetCashGridViewAdapter(Context context, List<GetCashBean> list) {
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
        // The position doubles as the id, so an id points to the same item only while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        GetCashBean bean = (GetCashBean) getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cash, parent, false);
            holder.ivTejia = convertView.findViewById(R.id.iv_rejia);
            holder.tvMoney = convertView.findViewById(R.id.tv_m_money);
            holder.rl = convertView.findViewById(R.id.rl);
            holder.tvJiage = convertView.findViewById(R.id.tv_jiage);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colours, so a recycled cell never keeps
        // the style of the item it showed before.
        if (bean.isSelect()){
            holder.rl.setBackgroundResource(R.drawable.shape_money_selected);
            holder.tvJiage.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));

        }else {
            holder.rl.setBackgroundResource(R.drawable.shape_money_unselected);
            holder.tvJiage.setTextColor(context.getResources().getColor(R.color.colorGrayText));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorGrayText));
        }
        // String concatenation appends the unit to whatever getMoney returns, so a value of 10
        // shows as 10元.
        holder.tvMoney.setText(list.get(position).getMoney()+"元");
        holder.tvJiage.setText(list.get(position).getHourn()+" 荣耀值");

        return convertView;
    }

    public void setData(List<GetCashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    class ViewHolder {
        RelativeLayout rl;
        ImageView ivTejia;
        TextView tvMoney;
        TextView tvJiage;

    }
}
