package com.velvivo.paomian.pages.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvivo.paomian.Harness;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Helpers of the main area's tests: other users, the screens' lists and fragments. */
final class Home {

    private Home() {
    }

    /** Another registered user in the stand-in's state, at a place (NaN: none known). */
    static Store.User other(String phone, String nickname, double latitude, double longitude) {
        Backend backend = Harness.backend();
        Store.User user = Harness.other(phone, nickname, "f");
        synchronized (backend.store) {
            user.latitude = latitude;
            user.longitude = longitude;
            return user;
        }
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type), type);
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment of this type the activity shows, at any depth. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The rows a list shows, once it shows at least `count`. */
    static AdapterView<?> rows(Fragment fragment, int listId, int count) {
        AdapterView<?> list = fragment.getView().findViewById(listId);
        Harness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        return list;
    }

    /** The text of a view in a row as the list draws it. */
    static String text(AdapterView<?> list, int row, int id) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row; returns the home page it opened, by the uid it was given. */
    static String tapToHomePage(Activity activity, AdapterView<?> list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = Harness.started(activity);
        if (!FriendHomePageActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent.getComponent());
        }
        return intent.getStringExtra("fuid");
    }

    /** Pulls the list up for more, as the refresh layout's footer does. */
    static void loadMore(SmartRefreshLayout layout) {
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls the list down to refresh it, as the refresh layout's header does. */
    static void refresh(SmartRefreshLayout layout) {
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField("refreshListener");
            listener.setAccessible(true);
            ((OnRefreshListener) listener.get(layout)).onRefresh(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the time of a fast tap pass (CommonUtil.isFastClick) and the animations end. The last
     * tap's time outlives a test while the clock starts again: it is forgotten first.
     */
    static void pause() {
        Harness.forgetLastTap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
