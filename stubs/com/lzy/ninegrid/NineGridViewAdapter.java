// Stand-in for NineGridViewAdapter (com.lzy.ninegrid), which no registry serves: only the members this app calls.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

/**
 * The pictures of one NineGridView. Subclasses override onImageItemClick to act on a tapped tile.
 */
public class NineGridViewAdapter {

    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Called when the tile at index is tapped; does nothing here. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
