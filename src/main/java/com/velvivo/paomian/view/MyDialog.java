/*
 * The Builder collects a layout, optional width and height dimen resources, outside-touch
 * cancelling and click listeners keyed by view id. build() hands them to the private constructor,
 * which inflates the layout, wires each listener to its view and sizes the transparent window. The
 * builder can be called again to make more dialogs from the same settings.
 */
package com.velvivo.paomian.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog whose content is a layout, sized from dimen resources, with click listeners on views of
 * that layout. The content is set when built, so findViewById works right after build().
 * The window itself is transparent: the layout's root draws the dialog's background.
 */
public class MyDialog extends Dialog {

    private MyDialog(Builder builder) {
        super(builder.context);
        // requestWindowFeature must run before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout_width and layout_height are dropped;
        // the window size below decides the dialog's size.
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        setContentView(content);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        for (int i = 0; i < builder.listeners.size(); i++) {
            // Each registered id must exist in this layout: findViewById would return null and
            // setOnClickListener would throw NullPointerException.
            content.findViewById(builder.listeners.keyAt(i)).setOnClickListener(builder.listeners.valueAt(i));
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // e.g. widthDimenRes left unset stays 0, so size() gives WRAP_CONTENT and the window wraps
        // the layout.
        lp.width = size(builder.context, builder.widthDimenRes);
        lp.height = size(builder.context, builder.heightDimenRes);
        window.setAttributes(lp);
    }

    // A dimen resource in pixels, or wrap_content when none was given
    private static int size(Context context, int dimenRes) {
        // 0 is the builder fields' unset default; no real resource id is 0.
        if (dimenRes == 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static class Builder {
        private Context context;
        private int layoutRes;
        private int heightDimenRes;
        private int widthDimenRes;
        /**
         * Defaults to true: a touch outside the window dismisses the dialog unless turned off.
         */
        private boolean cancelTouchout = true;
        private SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Required: with layoutRes left at 0 the inflate in the constructor fails with a
         * resource-not-found error.
         */
        public Builder view(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            this.heightDimenRes = dimenRes;
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            this.widthDimenRes = dimenRes;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            // A second listener for the same view id replaces the first.
            listeners.put(viewId, listener);
            return this;
        }

        public MyDialog build() {
            return new MyDialog(this);
        }
    }
}
