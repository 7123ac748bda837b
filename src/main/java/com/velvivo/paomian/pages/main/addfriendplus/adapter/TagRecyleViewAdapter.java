/*
 * Shows a list of strings in a RecyclerView, one text cell per string. Each ViewHolder finds its
 * TextView once when it is created, and onBindViewHolder only sets the text for the position.
 */
package com.velvivo.paomian.pages.main.addfriendplus.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivo.paomian.R;

import java.util.List;

/**
 * The tag names of a swipe card, one cell each.
 */
public class TagRecyleViewAdapter extends RecyclerView.Adapter<TagRecyleViewAdapter.TagViewHolder> {

    private List<String> tags;
    private Context context;

    public TagRecyleViewAdapter(List<String> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell is inflated with the parent for layout params but not attached, since the
        // RecyclerView attaches it itself.
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_friend_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // Runs only for positions below getItemCount, so it never reaches a null list.
        holder.tvTag.setText(tags.get(position));
    }

    /**
     * A card without tags has none.
     */
    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Keeps the tv_tag lookup so that binding does not search the cell again.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        TagViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
