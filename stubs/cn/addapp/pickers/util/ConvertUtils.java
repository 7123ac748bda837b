// Stand-in for ConvertUtils (cn.addapp.pickers), which no registry serves: only the members this app calls.
package cn.addapp.pickers.util;

import android.content.Context;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** dp to whole pixels on this screen. */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
