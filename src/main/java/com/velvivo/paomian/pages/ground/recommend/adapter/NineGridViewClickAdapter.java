/*
 * Feeds a dynamic's images to a nine-grid view and turns a tap on one of them into the library's
 * full-screen preview, opened at the tapped image.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.content.Intent;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a dynamic: tapping one opens the big-image preview at that picture.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList, which is Serializable where a plain List is not, so the list
        // fits a putExtra overload.
        intent.putExtra(ImagePreviewActivity.IMAGE_INFO, new ArrayList<>(imageInfo));
        // CURRENT_ITEM is the index within imageInfo, so tapping the third picture passes 2 and
        // the preview opens on it.
        intent.putExtra(ImagePreviewActivity.CURRENT_ITEM, index);
        context.startActivity(intent);
    }
}
