// Stand-in for QBadgeView (q.rorbin.badgeview), which no registry serves: only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws its number ("99+" above 99; nothing for 0) in white on a small red circle, at a corner of
 * the target (gravity, top-end by default). It sits in the overlay of the target's parent, over
 * the target's bounds, so the target and its siblings keep their layout, and follows the target
 * when it is laid out again.
 */
public class QBadgeView extends View implements Badge {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private View target;
    private int gravity = Gravity.END | Gravity.TOP;
    private int number;

    private final OnLayoutChangeListener follow = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            place();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == this.target) {
            return this;
        }
        if (this.target != null) {
            this.target.removeOnLayoutChangeListener(follow);
            ((ViewGroup) this.target.getParent()).getOverlay().remove(this);
        }
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        // Software drawing skips the overlay of a layout that does not draw itself.
        parent.setWillNotDraw(false);
        parent.getOverlay().add(this);
        target.addOnLayoutChangeListener(follow);
        place();
        return this;
    }

    private void place() {
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        invalidate();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0 || target == null || target.getVisibility() != VISIBLE) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + radius / 2);
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        int horizontal = absolute & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = absolute & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? halfWidth
                : horizontal == Gravity.CENTER_HORIZONTAL ? getWidth() / 2f : getWidth() - halfWidth;
        float cy = vertical == Gravity.BOTTOM ? getHeight() - radius
                : vertical == Gravity.CENTER_VERTICAL ? getHeight() / 2f : radius;
        canvas.drawRoundRect(new RectF(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius), radius, radius, circlePaint);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
