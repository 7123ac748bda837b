package com.velvivo.paomian.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip (tablayout in the main, credit centre and friend home page screens).
 */
public class TabLayoutCustom extends TabLayout {

    public TabLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
