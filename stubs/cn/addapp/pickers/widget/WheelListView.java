// Stand-in for WheelListView (cn.addapp.pickers), which no registry serves: only the members this app calls.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;

/**
 * A wheel of strings: a list showing the selected row between two lines, with `offset` rows above
 * and below it. Scrolling settles on the row nearest the middle; when that changes the selection,
 * the listener hears of it. setItems sets the first selection without telling the listener.
 */
public class WheelListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnWheelChangeListener {
        void onItemSelected(int index, String item);
    }

    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private int selectedTextColor = Color.BLACK;
    private LineConfig lineConfig = new LineConfig();
    private OnWheelChangeListener listener;
    /** Set until a layout has shown the selection that setItems or setOffset asked for. */
    private boolean placing;

    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size() + 2 * offset;
        }

        @Override
        public Object getItem(int position) {
            int index = position - offset;
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(parent.getContext());
                row.setGravity(Gravity.CENTER);
                row.setTextSize(16);
                row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            }
            row.setText((String) getItem(position));
            row.setTextColor(Color.GRAY);
            return row;
        }
    };

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = ConvertUtils.toPx(context, 40);
        shadowPaint.setColor(0x88FFFFFF);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(this);
        setAdapter(rows);
    }

    public void setItems(List<String> items, int index) {
        this.items = items;
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        refresh();
    }

    /** How many rows show above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        refresh();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        refresh();
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        rows.notifyDataSetChanged();
        // The top row of the list is `offset` rows above the middle one.
        setSelection(selectedIndex);
        placing = true;
        requestLayout();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // A resize before this layout makes the list keep its old top row: place it again.
        if (placing && getChildCount() > 0) {
            placing = false;
            if (getFirstVisiblePosition() != selectedIndex || getChildAt(0).getTop() != 0) {
                setSelection(selectedIndex);
                super.layoutChildren();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (2 * offset + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        View first = getChildAt(0);
        if (scrollState != SCROLL_STATE_IDLE || first == null || items.isEmpty()) {
            return;
        }
        // The top row is the one nearest the top edge; settle on it (this ends in another idle).
        int top = first.getTop();
        int index = getFirstVisiblePosition();
        if (-top > itemHeight / 2) {
            index++;
            top += itemHeight;
        }
        if (top != 0) {
            smoothScrollBy(top, 100);
            return;
        }
        index = Math.max(0, Math.min(index, items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(index, items.get(index));
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        // The row nearest the middle shows in the selected colour.
        int middle = firstVisibleItem + offset + (-first.getTop() > itemHeight / 2 ? 1 : 0);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(firstVisibleItem + i == middle ? selectedTextColor : Color.GRAY);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int above = offset * itemHeight;
        int below = above + itemHeight;
        if (lineConfig.isShadowVisible()) {
            canvas.drawRect(0, 0, getWidth(), above, shadowPaint);
            canvas.drawRect(0, below, getWidth(), getHeight(), shadowPaint);
        }
        linePaint.setColor(lineConfig.getColor());
        linePaint.setAlpha(lineConfig.getAlpha());
        linePaint.setStrokeWidth(lineConfig.getThick());
        canvas.drawLine(0, above, getWidth(), above, linePaint);
        canvas.drawLine(0, below, getWidth(), below, linePaint);
    }
}
