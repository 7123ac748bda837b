package com.velvivo.paomian.pages.ground;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.utils.CommonUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Shared steps of the plaza's tests: dynamics in the stand-in, the plaza tab, rows and pulls. */
final class Plaza {

    private static int next;

    private Plaza() {
    }

    /** A dynamic of the author, the newest of the stand-in. */
    static Store.Dynamic dynamic(Store.User author, String title) {
        Store store = backend().store;
        synchronized (store) {
            Store.Dynamic d = new Store.Dynamic();
            d.id = "ground" + (++next);
            d.uid = author.uid;
            d.title = title;
            d.ctime = System.currentTimeMillis();
            store.dynamics.put(d.id, d);
            return d;
        }
    }

    static Store.User user(String phone, String nickname) {
        return Harness.other(phone, nickname, "m");
    }

    static void follow(Store.User fan, Store.User followed) {
        Store store = backend().store;
        synchronized (store) {
            store.followsOf(fan.uid).add(followed.uid);
        }
    }

    static void befriend(Store.User a, Store.User b) {
        Store store = backend().store;
        synchronized (store) {
            store.friendsOf(a.uid).add(b.uid);
            store.friendsOf(b.uid).add(a.uid);
        }
    }

    static boolean follows(Store.User fan, Store.User followed) {
        Store store = backend().store;
        synchronized (store) {
            return store.followsOf(fan.uid).contains(followed.uid);
        }
    }

    /** A comment (or, with fid, a reply) by the user on the dynamic. */
    static Store.Comment comment(Store.Dynamic d, Store.User by, String text, String fid) {
        Store store = backend().store;
        synchronized (store) {
            Store.Comment c = new Store.Comment();
            c.id = "c" + (++next);
            c.did = d.id;
            c.uid = by.uid;
            c.fid = fid;
            c.text = text;
            c.ctime = System.currentTimeMillis();
            store.comments.put(c.id, c);
            return c;
        }
    }

    /** The main screen on its plaza tab. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main, R.id.rl_ground);
        return main;
    }

    /** The list of the plaza's tab 0 (recommended), 1 (nearby) or 2 (following). */
    static RecyclerView feed(MainActivity main, int tab) {
        return main.getSupportFragmentManager().findFragmentByTag("ground").getChildFragmentManager()
                .getFragments().get(tab).getView().findViewById(R.id.listView);
    }

    /** Waits for the list's row whose tv_message shows the text. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView message = list.getChildAt(i).findViewById(R.id.tv_message);
                if (message != null && text.equals(message.getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A tap on a view of a screen that drops taps within 800 ms of the last one (CommonUtil.isFastClick,
     * whose last tap may be another test's).
     */
    static void tap(Activity activity, int id) {
        while (CommonUtil.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Harness.click(activity, id);
    }

    /** The shown dialog that holds the view. */
    static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * A finger scrolling the refresh layout's content to its end (up) or top (down), then pulling
     * the layout up (load more) or down (refresh).
     */
    static void pull(View layout, boolean up) {
        View content = ((ViewGroup) layout).getChildAt(2);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(up ? ((RecyclerView) content).getAdapter().getItemCount() - 1 : 0);
        } else if (((ViewGroup) content).getChildCount() > 0) {
            content.scrollTo(0, up ? ((ViewGroup) content).getChildAt(0).getHeight() : 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = up ? -1 : 1;
        long t = SystemClock.uptimeMillis();
        float[] path = {y, y + dy * 20, y + dy * 400};
        for (int i = 0; i <= path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t, action, x, path[Math.min(i, path.length - 1)], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
