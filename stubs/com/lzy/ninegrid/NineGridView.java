// Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves: only the members this app calls.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows up to 9 pictures of an adapter as square tiles: one picture as a big tile (two columns
 * wide), four as 2 x 2, other counts in rows of 3. Pictures are drawn by the ImageLoader set once
 * for the app with setImageLoader; tapping a tile calls the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {

    /** Draws the picture at url into an ImageView. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static ImageLoader imageLoader;

    private final int gap;
    private int columns = 3;
    private int cell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAdapter(final NineGridViewAdapter adapter) {
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), 9);
        columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView tile = new ImageView(getContext());
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(tile);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), tile, infos.get(i).getThumbnailUrl());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Tiles are a third of the width; a single picture takes two thirds.
        cell = Math.max(0, (inner - 2 * gap) / 3);
        int side = columns == 1 ? 2 * cell + gap : cell;
        int count = getChildCount();
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * side + (rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = columns == 1 ? 2 * cell + gap : cell;
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (side + gap);
            int top = getPaddingTop() + (i / columns) * (side + gap);
            getChildAt(i).layout(left, top, left + side, top + side);
        }
    }
}
