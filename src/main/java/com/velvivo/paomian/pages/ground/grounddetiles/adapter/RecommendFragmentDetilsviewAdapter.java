/*
 * Shows a list of recommended posts. Each row holds a nine-picture grid and a gift grid, both
 * built from the same shared PicBean list. The row count comes from the RecommendListBean list,
 * but getView reads no field of those beans. Each call creates fresh adapters for both inner
 * widgets.
 */
package com.velvivo.paomian.pages.ground.grounddetiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.ground.recommend.bean.PicBean;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommendListBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragmentDetilsviewAdapter extends BaseAdapter {
    private List<RecommendListBean> list;
    private Context context;
    private List<PicBean> picBeanList;


    public RecommendFragmentDetilsviewAdapter(List<RecommendListBean> list, List<PicBean> picBeanList, Context context) {
        this.list = list;
        this.context = context;
        this.picBeanList = picBeanList;
    }

    @Override
    public int getCount() {
        // Row count is the size of the post list, which must not be null. picBeanList only
        // controls what goes inside each row.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only gv and rv are looked up when the row is made, so they are the only holder fields
        // ever set.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_ground, viewGroup, false);
            viewHolder.gv = view.findViewById(R.id.gv);
            viewHolder.rv = view.findViewById(R.id.rv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Builds one ImageInfo per PicBean, each with the same fixed thumbnail and large-image
        // address. Three PicBeans give three cells that show the same picture.
        List<ImageInfo> infos = new ArrayList<>();
        for (int index = 0; index < picBeanList.size(); index++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl("https://pic1.zhimg.com/v2-66537be2d1bcc380b5326b92f0c5fca3_1200x500.jpg");
            imageInfo.setBigImageUrl("https://pic1.zhimg.com/v2-66537be2d1bcc380b5326b92f0c5fca3_1200x500.jpg");
            infos.add(imageInfo);
        }
        // New adapters are made on each getView call, so scrolling swaps in a fresh adapter even
        // for a recycled row.
        viewHolder.rv.setAdapter(new NineGridViewClickAdapter(context, infos));
        // This grid gets the same picBeanList as the nine-picture grid, so both show the same
        // number of cells.
        PayGiftDetilsAdapter adapter = new PayGiftDetilsAdapter(context, picBeanList);
        viewHolder.gv.setAdapter(adapter);

        return view;
    }

    class ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvType;
        TextView tvScore;
        NineGridView rv;
        GridView gv;
    }
}
