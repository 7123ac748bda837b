// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (the first child from XML) with a text header above it and a text footer
 * below it. Pulling down while the content can't scroll up drags the content; releasing past the
 * header's height calls the refresh listener and keeps the header shown until finishRefresh.
 * Pulling up while the content can't scroll down does the same for load-more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    /** How far the content is moved: positive shows the header, negative the footer. */
    private int offset;
    private ValueAnimator animator;
    private float downX, downY;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context, "下拉刷新");
        footer = makeBar(context, "上拉加载更多");
    }

    private TextView makeBar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setText(text);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML child is the content; the header and footer are added behind it.
        content = getChildCount() > 0 ? getChildAt(0) : null;
        // Only the first XML child is used here, and any further children are never measured or
        // laid out. The library also accepts a header and footer view among up to three XML
        // children and supplies a styled default header and footer otherwise; here both are plain
        // text bars.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth() + padW;
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                        ? Math.min(height, content.getMeasuredHeight() + padH)
                        : content.getMeasuredHeight() + padH;
            }
            // The content always fills the layout, whatever its own height says.
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padW), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - padH), MeasureSpec.EXACTLY));
        }
        int barWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padW), MeasureSpec.EXACTLY);
        header.measure(barWidth, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
        footer.measure(barWidth, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (content != null) {
            content.layout(left, top, right, bottom);
        }
        header.layout(left, top - barHeight, right, top);
        footer.layout(left, bottom, right, bottom + barHeight);
        applyOffset();
    }

    private void applyOffset() {
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(Math.max(offset, 0));
        footer.setTranslationY(Math.min(offset, 0));
    }

    private void setOffset(int value) {
        offset = value;
        applyOffset();
    }

    private void animateOffset(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Whether the view under (x, y), or a scrollable view inside it there, can scroll in direction. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + view.getScrollX() - view.getLeft();
            float localY = y + view.getScrollY() - view.getTop() - view.getTranslationY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, localX, localY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPullDown(float x, float y) {
        // Unlike the library, which lets the pull run and ends the refresh by itself after a delay
        // when no listener is set, no pull starts here without a listener.
        return enableRefresh && refreshListener != null && !canScroll(content, x, y, -1);
    }

    private boolean canPullUp(float x, float y) {
        return enableLoadMore && loadMoreListener != null && !canScroll(content, x, y, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Reached when no child took the down: keep taking the moves until a drag starts.
            return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, only in the direction the drag started, at most 3 bars.
                int pulled = (int) ((ev.getY() - downY) / 2);
                pulled = pullingDown ? Math.max(0, Math.min(pulled, 3 * barHeight))
                        : Math.min(0, Math.max(pulled, -3 * barHeight));
                setOffset(pulled);
                header.setText(pulled >= barHeight ? "释放立即刷新" : "下拉刷新");
                footer.setText(-pulled >= barHeight ? "释放立即加载" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                break;
            default:
                break;
        }
        return true;
    }

    /** Watches a gesture until it becomes a pull this layout should take; returns whether it has. */
    private boolean track(MotionEvent ev) {
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    pullingDown = dy > 0;
                    dragging = pullingDown ? canPullDown(downX, downY) : canPullUp(downX, downY);
                    if (dragging) {
                        if (animator != null) {
                            animator.cancel();
                        }
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void release(boolean up) {
        if (up && offset >= barHeight) {
            state = REFRESHING;
            header.setText("正在刷新...");
            animateOffset(barHeight);
            refreshListener.onRefresh(this);
        } else if (up && -offset >= barHeight) {
            state = LOADING;
            footer.setText("正在加载...");
            animateOffset(-barHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            animateOffset(0);
        }
    }

    /**
     * In the library this setter returns the RefreshLayout for chaining; here it returns nothing.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a refresh (does nothing when none is running) and slides the header away. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText(success ? "刷新完成" : "刷新失败");
            animateOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a load-more (does nothing when none is running) and slides the footer away. */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            footer.setText(success ? "加载完成" : "加载失败");
            animateOffset(0);
        }
        return this;
    }
}
