/*
 * Fills a grid with one cell per package, showing its title, its price prefixed with ￥, an
 * optional VIP tip, and a badge image when is_tj is "1". It keeps a single selected position that
 * changeState updates. The selected cell gets a highlighted background and purple text, and the
 * others get the unselected background and black text. The list is held by reference, and cells
 * reuse recycled views through a ViewHolder stored in each view's tag.
 */
package com.velvivo.paomian.pages.main.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.shopping.bean.MoneyListBean;

import java.util.List;

/**
 * GridView适配器
 */
public class MoneyGridviewAdapter extends BaseAdapter {

    private Context context;
    private List<MoneyListBean.ListBean> list;
    /**
     * Defaults to 0, so the first cell is highlighted until changeState is called.
     */
    private int selectorPosition;

    public MoneyGridviewAdapter(Context context, List<MoneyListBean.ListBean> list) {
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
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_money, parent, false);
            holder.ivTejia = convertView.findViewById(R.id.iv_rejia);
            holder.tvMoney = convertView.findViewById(R.id.tv_m_money);
            holder.rl = convertView.findViewById(R.id.rl);
            holder.tvJiage = convertView.findViewById(R.id.tv_jiage);
            holder.tvSendVip = convertView.findViewById(R.id.tv_send_vip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set every styled property, because a recycled view may still carry the
        // other state's styling.
        if (selectorPosition == position) {
            holder.rl.setBackgroundResource(R.drawable.shape_money_selected);
            holder.tvJiage.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            holder.tvSendVip.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        } else {
            holder.rl.setBackgroundResource(R.drawable.shape_money_unselected);
            holder.tvJiage.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvSendVip.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvMoney.setText(list.get(position).getTitle());
        holder.tvJiage.setText("￥" + list.get(position).getPrice());
        // The tip text is written only when the package has one.
        if (!TextUtils.isEmpty(list.get(position).getVip_tips()))
            holder.tvSendVip.setText(list.get(position).getVip_tips());

        // Only the exact string "1" shows the badge, and any other value hides it.
        if (list.get(position).getIs_tj().equals("1"))
            holder.ivTejia.setVisibility(View.VISIBLE);
        else
            holder.ivTejia.setVisibility(View.GONE);
        return convertView;
    }

    public void changeState(int selectorPosition) {
        this.selectorPosition = selectorPosition;
        // notifyDataSetChanged redraws the visible cells, so the old selection loses its highlight
        // and the new one gains it.
        notifyDataSetChanged();
    }

    /**
     * Holds the child views of one cell, looked up once per inflated view.
     */
    class ViewHolder {
        ImageView ivTejia;
        TextView tvJiage;
        TextView tvMoney;
        RelativeLayout rl;
        TextView tvSendVip;
    }
}
