/*
 * The switch is drawn from the checked flag alone. setChecked stores it, redraws and notifies the
 * listener, but only when the value changes; performClick flips it, so a tap and any other click
 * path toggle it the same way. The size defaults to 50×30dp and the knob and track ends are
 * derived from the height inside the padding.
 */
package com.velvivo.paomian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track (purple when on, grey when off) with a white knob at the
 * matching end. A click toggles it; every change of state, by click or setChecked, goes to the
 * listener.
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = 0xFF9B59F6;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int WIDTH_DP = 50;
    private static final int HEIGHT_DP = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap reaches performClick and toggles the state.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Same value returns early with no redraw and no callback, so a listener that sets the
        // current state again cannot loop.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so an OnClickListener already sees the new
        // isChecked().
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default 50×30dp, e.g. 150×90px at density 3; resolveSize keeps an exact size from the
        // layout and caps the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height: the track ends are semicircles and the knob's centre sits r in
        // from the end.
        float r = h / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, r, r, paint);
        // Knob: at the right end when on, at the left end when off
        float cx = checked ? track.right - r : track.left + r;
        paint.setColor(Color.WHITE);
        // Knob radius is 85% of r, leaving a rim of track colour; e.g. inner height 90px gives r
        // 45 and a knob radius of 38.25px.
        canvas.drawCircle(cx, track.centerY(), r * 0.85f, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
