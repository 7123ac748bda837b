// Stand-in for TagAdapter (com.zhy.view.flowlayout), which no registry serves: only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies a TagFlowLayout's tags: one view per item, and the positions to show selected at first.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preselected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Positions shown selected from the next time the layout builds its tags. */
    public void setSelectedList(int... poses) {
        preselected.clear();
        for (int pos : poses) {
            preselected.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreselected() {
        return preselected;
    }

    /** Makes the layout build its tags again from the data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
