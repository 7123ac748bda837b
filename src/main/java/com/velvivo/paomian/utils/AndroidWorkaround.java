/*
 * Two static helpers: one reads the platform flag for a navigation bar, the other makes an
 * activity's content child track the height of the visible window frame on every layout pass.
 */
package com.velvivo.paomian.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 描述	      有虚拟导航栏时, 内容高度跟随可见区域
 */
public class AndroidWorkaround {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, which counts as no bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Keeps the first child of the content view as tall as the visible frame, so the layout does
     * not slide under the navigation bar.
     */
    public static void assistActivity(View content) {
        final View child = ((ViewGroup) content).getChildAt(0);
        if (child == null) {
            return;
        }
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so the first positive height is always applied.
            private int usableHeightPrevious;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                int usableHeight = r.bottom - r.top;
                // Setting the height only on change stops requestLayout from setting off endless
                // layout passes; a frame from 0 to 1794 sets 1794 once.
                if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    params.height = usableHeight;
                    child.requestLayout();
                    usableHeightPrevious = usableHeight;
                }
            }
        });
    }
}
