/*
 * The adapter's data-set observer drives fillCards, which rebuilds up to three card views, reusing
 * old ones, each offset and scaled by its depth. The two touch methods turn a drag past the touch
 * slop into moveCard calls on the top card; release springs it back or flings it through
 * animateCard. When a fling ends, cardExited reports item 0 and asks the listener to remove it;
 * the resulting data change bumps dataVersion and refills the stack, and if none comes the stack
 * is refilled anyway. One animation runs at a time: while animator is set, dragging and new flings
 * are refused.
 */
package com.velvivo.paomian.view.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Card stack: shows the adapter's first items stacked, item 0 on top. The top card can be dragged
 * and flung left or right (or flung by swipeLeft / swipeRight); when it has left the screen the
 * listener gets onLeftCardExit / onRightCardExit with item 0, then removeFirstObjectInAdapter,
 * which must remove it and notify the adapter. The stack is laid out again on every change of
 * the adapter's data.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * At most this many cards exist as views; item 0 is at depth 0, item 2 at depth 2.
     */
    private static final int MAX_VISIBLE = 3;
    // onAdapterAboutToEmpty is reported after a data change that leaves this many items or fewer
    private static final int MIN_ADAPTER_STACK = 6;
    private static final float STACK_OFFSET_DP = 8;
    /**
     * Per depth step: the card at depth i is shifted i × 8dp down and scaled to 1 − 0.05 × i, e.g.
     * depth 2 sits 16dp lower at 90% size.
     */
    private static final float STACK_SCALE = 0.05f;
    /**
     * Degrees of tilt reached when the card has moved one full view width across; e.g. width 1000
     * and dx 250 give 3.75°.
     */
    private static final float MAX_ROTATION = 15;
    /**
     * Milliseconds for both the fling out and the spring back.
     */
    private static final int ANIM_DURATION = 200;

    private Adapter adapter;
    private onFlingListener flingListener;
    private boolean isNeedSwipe = true;
    /**
     * Item 0's view, the last child and so drawn on top; null when the adapter is unset or empty.
     */
    private View topView;
    /**
     * Set when a card animation starts and cleared when it ends; canDrag and fling check it.
     */
    private ValueAnimator animator;
    /**
     * Counts data changes, so cardExited can tell whether the listener's remove call changed the
     * adapter.
     */
    private int dataVersion;
    /**
     * Touch-down position; every drag offset is measured from it, not from the previous event.
     */
    private float downX;
    private float downY;
    /**
     * Set once the finger has moved beyond touchSlop since the down; only then does the card
     * follow.
     */
    private boolean dragging;
    private final int touchSlop;
    private final float stackOffset;

    /**
     * Both notifications rebuild the stack the same way.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onInvalidated() {
            dataChanged();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        stackOffset = STACK_OFFSET_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // The old adapter's later changes no longer rebuild this view.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Also runs for a null adapter, which leaves the stack empty.
        fillCards();
    }

    /**
     * The top card's view (item 0), or null when the stack is empty.
     */
    @Override
    public View getSelectedView() {
        return topView;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("the top card is always item 0");
    }

    /**
     * false stops the top card from being dragged; swipeLeft / swipeRight still work.
     */
    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void swipeLeft() {
        fling(true);
    }

    public void swipeRight() {
        fling(false);
    }

    private void dataChanged() {
        // Bumped before the refill, so a change made inside removeFirstObjectInAdapter is visible
        // to cardExited.
        dataVersion++;
        fillCards();
        // Checked after each data change; e.g. a list dropping from 7 to 6 items reports 6, and so
        // does every later change while 6 or fewer remain.
        if (flingListener != null && adapter.getCount() <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }

    /**
     * Puts the adapter's first items on the stack, item 0 last (drawn on top). The old card views
     * are handed back to the adapter as convert views, the old top to the new top.
     */
    private void fillCards() {
        // Current children are kept so their views can be passed back to getView as convert views.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        // Removes without a layout request per view; the single requestLayout at the end covers
        // the whole rebuild.
        removeAllViewsInLayout();
        topView = null;
        // e.g. 5 items give 3 cards, 2 items give 2, no adapter gives none.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        // Added from the deepest card up to item 0, so item 0 is added last and drawn on top.
        for (int i = count - 1; i >= 0; i--) {
            // Old views are taken from the front: with three old and three new cards each keeps
            // its position; with two new cards the first two old views are used and the old top
            // view is dropped.
            View convertView = old.isEmpty() ? null : old.remove(0);
            View card = adapter.getView(i, convertView, this);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            // onLayout casts every card's params to MarginLayoutParams, so missing or other params
            // are replaced here.
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                lp = generateLayoutParams(lp);
            }
            // Lower cards sit a little smaller and lower
            card.setTranslationX(0);
            // Translation and rotation are reset because a reused view can still carry a drag or
            // fling offset.
            card.setTranslationY(i * stackOffset);
            card.setRotation(0);
            card.setScaleX(1 - i * STACK_SCALE);
            card.setScaleY(1 - i * STACK_SCALE);
            // Adds without triggering layout; index -1 appends, above the cards added before it.
            addViewInLayout(card, -1, lp, true);
        }
        if (count > 0) {
            // The last child is item 0's view.
            topView = getChildAt(getChildCount() - 1);
            // A reused view may still show the last card's drag state
            if (flingListener != null) {
                flingListener.onScroll(0, 0);
            }
        }
        // Cards added with addViewInLayout are not measured yet; this request measures and places
        // them.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers, or the suggested minimum when unspecified, then
        // measures each card from its own params within that size minus padding and margins.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), width, 0, height, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each card is then placed by hand below; the stack depth comes only from the translations
        // set in fillCards.
        super.onLayout(changed, left, top, right, bottom);
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) card.getLayoutParams();
            int w = card.getMeasuredWidth();
            // Centred across, at the top
            int l = getPaddingLeft() + lp.leftMargin
                    + (space - lp.leftMargin - lp.rightMargin - w) / 2;
            int t = getPaddingTop() + lp.topMargin;
            card.layout(l, t, l + w, t + card.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Cards without params fill the view.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private boolean canDrag() {
        // A drag needs swiping enabled, a top card and no running animation.
        return isNeedSwipe && topView != null && animator == null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging is off, the whole touch stream goes to the cards and the parent.
        if (!canDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                break;
            default:
                break;
        }
        // true only after the slop is crossed, so taps and small moves still reach the card's own
        // views; from then the rest of the gesture comes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        // Measured from the down point stored here or in onInterceptTouchEvent when a child took
        // the down.
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (dragging) {
                    // Applied as the full offset from the down point, not a step from the last
                    // event.
                    moveCard(topView, dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Released beyond a quarter of the width flings in the drag's direction; e.g.
                    // width 1000 and dx −300 flings left, while dx 200 springs back to (0, 0), the
                    // top card's place.
                    if (Math.abs(dx) > flingThreshold()) {
                        fling(dx < 0);
                    } else {
                        animateCard(0, 0, false, false);
                    }
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Every event is consumed while a drag is possible, so after a down that no child took the
        // rest of the gesture still arrives here.
        return true;
    }

    private void startDragIfMoved(MotionEvent ev) {
        if (!dragging && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
            dragging = true;
            if (getParent() != null) {
                // Stops a scrolling parent from taking over the gesture once the card is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    // A card dragged further than this across is flung out when released
    private float flingThreshold() {
        // e.g. a 1080px wide view gives 270px.
        return getWidth() / 4f;
    }

    /**
     * Both axes are scaled by the horizontal threshold.
     */
    private float progress(float distance) {
        float threshold = flingThreshold();
        if (threshold <= 0) {
            return 0;
        }
        // Clamped ratio; e.g. threshold 250 with distance 125 gives 0.5, with distance −400 gives
        // −1.
        return Math.max(-1, Math.min(1, distance / threshold));
    }

    private void moveCard(View card, float x, float y) {
        card.setTranslationX(x);
        card.setTranslationY(y);
        // Tilt grows with the horizontal offset, clockwise to the right; 0 before the view has a
        // width.
        card.setRotation(getWidth() > 0 ? MAX_ROTATION * x / getWidth() : 0);
        // Only the top card reports, so onScroll follows the finger and the fling or spring-back
        // animation alike.
        if (card == topView && flingListener != null) {
            flingListener.onScroll(progress(x), progress(y));
        }
    }

    private void fling(boolean left) {
        // Ignored with no cards or while another animation runs; swipeLeft and swipeRight come
        // here and skip the isNeedSwipe check.
        if (topView == null || animator != null) {
            return;
        }
        // View width plus card width moves the card fully off the view from its centred place.
        float distance = getWidth() + topView.getWidth();
        // Keeps the current vertical offset, so the card leaves along a horizontal line.
        animateCard(left ? -distance : distance, topView.getTranslationY(), true, left);
    }

    /**
     * Moves the top card to (x, y); when exit is set, the card has then left and is reported.
     */
    private void animateCard(final float x, final float y, final boolean exit, final boolean left) {
        // Captured so every frame moves this view even if topView is replaced meanwhile.
        final View card = topView;
        final float fromX = card.getTranslationX();
        final float fromY = card.getTranslationY();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                // Linear blend by the animated fraction from the start offsets to (x, y).
                moveCard(card, fromX + (x - fromX) * f, fromY + (y - fromY) * f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before cardExited, so the listener's callbacks and the refill see no
                // running animation and a new drag or fling can start.
                animator = null;
                if (exit) {
                    cardExited(left);
                }
            }
        });
        animator.start();
    }

    private void cardExited(boolean left) {
        // If removeFirstObjectInAdapter notifies the adapter, dataChanged bumps the version and
        // has already refilled the stack.
        int version = dataVersion;
        // adapter.getItem(0) is the item on the card that just left, since the top card always
        // shows item 0.
        if (flingListener != null && adapter.getCount() > 0) {
            Object item = adapter.getItem(0);
            if (left) {
                flingListener.onLeftCardExit(item);
            } else {
                flingListener.onRightCardExit(item);
            }
            flingListener.removeFirstObjectInAdapter();
        }
        // Nothing was removed: the card comes back
        if (version == dataVersion) {
            // Otherwise the flung view would stay off-screen; refilling puts it back in its stack
            // place.
            fillCards();
        }
    }

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * The top card's offset from its place, across and down, as a fraction of the fling
         * distance (-1..1; negative = left / up).
         */
        void onScroll(float progressX, float progressY);
    }
}
