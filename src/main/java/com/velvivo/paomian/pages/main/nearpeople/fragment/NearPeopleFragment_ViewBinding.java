/*
 * Assigns NearPeopleFragment's list, refresh layout, empty view and empty text from a given root
 * view, and unbind sets them back to null. No listeners are wired here; the fragment attaches its
 * own in initListener.
 */
package com.velvivo.paomian.pages.main.nearpeople.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivo.paomian.R;

public class NearPeopleFragment_ViewBinding implements Unbinder {
    private NearPeopleFragment target;

    @UiThread
    public NearPeopleFragment_ViewBinding(NearPeopleFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.Listview, "field 'listView'", ListView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearPeopleFragment target = this.target;
        // target is cleared on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.smartRefreshLayout = null;
        target.empty = null;
        target.tvEmpty = null;
    }
}
