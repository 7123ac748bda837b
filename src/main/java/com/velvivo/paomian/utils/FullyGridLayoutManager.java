package com.velvivo.paomian.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可放在ScrollView里的GridLayoutManager: with a wrap_content height (inside a scroll view the
 * height is unspecified) RecyclerView's auto-measure lays out every row and takes their total
 * height, so all rows show instead of one.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
