/*
 * Shows the chosen report pictures in a RecyclerView, followed by one tappable add cell. The host
 * replaces the backing list with setList and must then notify the adapter itself. Tapping the add
 * cell calls back to the host through onAddPicClickListener. Picture cells have no click action.
 */
package com.velvivo.paomian.pages.message.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivo.paomian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The report's pictures: the picked images, then an add cell while fewer than MAX_PICS are
 * picked. The add cell reopens the picker, which edits the whole selection.
 */
public class ReportImageNineAdapter extends RecyclerView.Adapter<ReportImageNineAdapter.ViewHolder> {
    /**
     * Caps the number of cells. With 6 or more pictures the add cell disappears, and only the
     * first 6 pictures are shown.
     */
    private static final int MAX_PICS = 6;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private Context context;
    private onAddPicClickListener onAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();

    public ReportImageNineAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    /**
     * Keeps the caller's list by reference and does not refresh. The list must be non-null, and
     * the caller calls notifyDataSetChanged after setting it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Examples: 0 picked gives 1 cell (add only); 5 gives 6 (five pictures plus add); 6 gives
        // 6; 8 also gives 6, so pictures past the sixth are never shown.
        return list.size() < MAX_PICS ? list.size() + 1 : MAX_PICS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions below the list size are pictures, and the one position after them is the add
        // cell. Both branches set both visibilities every time because holders are recycled
        // between the two roles.
        if (position < list.size()) {
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivPic.setVisibility(View.VISIBLE);
            // The compressed file is the one uploaded, so it is the one shown.
            Glide.with(context).load(list.get(position).getCompressPath()).into(holder.ivPic);
            // Removes any add-cell listener left behind on a recycled holder.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.ivPic.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddPicClickListener.onAddPicClick();
                }
            });
        }
    }

    /**
     * Caches the two child views once per inflated cell so that binding does not look them up
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
