package com.velvivo.paomian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Progress ring: a grey circle with an arc from the top, clockwise, for progress / max.
 * setProgressNum animates the arc from 0; on each frame the listener may return a text, drawn in
 * the centre (null draws none), and may change the arc's paint.
 */
public class CircleBarView extends View {

    private static final int COLOR_BG = 0xFFEEEEEE;
    private static final int COLOR_PROGRESS = 0xFF9B59F6;
    private static final float STROKE_DP = 8;
    private static final float TEXT_SP = 16;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxNum = 100;
    private float progressNum;
    // fraction of the animation done, 0..1
    private float interpolatedTime;
    private String text;
    private ValueAnimator animator;
    private OnAnimationListener onAnimationListener;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(STROKE_DP * density);
        bgPaint.setColor(COLOR_BG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE_DP * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(COLOR_PROGRESS);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SP, getResources().getDisplayMetrics()));
        textPaint.setColor(COLOR_PROGRESS);
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    /**
     * Shows progress out of the max, growing from 0 over time milliseconds.
     */
    public void setProgressNum(float progressNum, int time) {
        this.progressNum = progressNum;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                interpolatedTime = (float) animation.getAnimatedValue();
                if (onAnimationListener != null) {
                    text = onAnimationListener.howToChangeText(interpolatedTime, CircleBarView.this.progressNum, maxNum);
                    onAnimationListener.howTiChangeProgressColor(progressPaint, interpolatedTime, CircleBarView.this.progressNum, maxNum);
                }
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        float sweep = maxNum > 0 ? 360 * interpolatedTime * Math.min(progressNum, maxNum) / maxNum : 0;
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        if (text != null) {
            float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, oval.centerX(), baseline, textPaint);
        }
    }

    public interface OnAnimationListener {
        /**
         * Text for the centre at this frame; progress is the target, maxNum the max number.
         */
        String howToChangeText(float interpolatedTime, float progress, float maxNum);

        /**
         * May change the arc's paint (e.g. its colour) at this frame.
         */
        void howTiChangeProgressColor(Paint paint, float interpolatedTime, float progress, float maxNum);
    }
}
