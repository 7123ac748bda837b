package com.velvivo.paomian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.velvivo.paomian.utils.CommonUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.Callable;

/**
 * Test helpers: the backend stand-in on the port of the base-URL setting, and waiting for the
 * network's answers to reach the main thread.
 */
public final class Harness {

    private Harness() {
    }

    /** Held for the life of the test JVM: test runs on one machine take the port in turn. */
    private static FileChannel portLock;

    public static Backend backend() {
        try {
            if (portLock == null) {
                portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "paomian-backend.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                portLock.lock();
            }
            String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            return Backend.start(URI.create(url).getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A registered user in the stand-in's state, logged in on this device as LoginActivity leaves
     * it (uid, token, IM token, isreg, head stored).
     */
    public static Store.User signedIn(String phone, String nickname, String sex) {
        Backend backend = backend();
        Store.User user = other(phone, nickname, sex);
        synchronized (backend.store) {
            user.token = "token-" + user.uid;
            user.ryToken = "im-" + user.uid;
        }
        SharedPreferenceHelper.setUid(user.uid);
        SharedPreferenceHelper.setToken(user.token);
        SharedPreferenceHelper.setRYToken(user.ryToken);
        SharedPreferenceHelper.setIsReg("1");
        SharedPreferenceHelper.setNickname(nickname);
        return user;
    }

    /** A registered user in the stand-in's state; the device's session stays as it is. */
    public static Store.User other(String phone, String nickname, String sex) {
        Backend backend = backend();
        synchronized (backend.store) {
            Store.User user = backend.store.byPhone(phone);
            if (user == null) {
                user = backend.store.newUser(phone);
            }
            user.nickname = nickname;
            user.sex = sex;
            user.age = "25";
            user.isreg = "1";
            return user;
        }
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The text of the load-more footer of the refresh layout around the list. */
    public static String footer(View list) {
        return ((TextView) ((ViewGroup) list.getParent()).getChildAt(0)).getText().toString();
    }

    /**
     * Forgets the last tap's time (CommonUtil.isFastClick), which outlives a test while the clock
     * starts again and would make the next test's screens drop their taps.
     */
    public static void forgetLastTap() {
        try {
            Field last = CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads first). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
