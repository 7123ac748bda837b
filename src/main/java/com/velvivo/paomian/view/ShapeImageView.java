/*
 * Clips the image to a rounded rectangle: onSizeChanged rebuilds the clip path for each new size,
 * and onDraw applies it around the ImageView's own drawing.
 */
package com.velvivo.paomian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners: the drawing is clipped to a rounded rectangle.
 */
public class ShapeImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 8;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once from dp to pixels, e.g. 8 × 3.0 = 24px on a density-3 screen.
        radius = RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only onDraw is clipped; the background, drawn before onDraw, keeps square corners. save
        // and restoreToCount keep the clip from reaching anything drawn later on this canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
