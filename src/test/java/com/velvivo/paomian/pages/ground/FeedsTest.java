package com.velvivo.paomian.pages.ground;

import com.velvivo.paomian.Harness;

import static com.velvivo.paomian.Harness.footer;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static com.velvivo.paomian.pages.ground.Plaza.dynamic;
import static com.velvivo.paomian.pages.ground.Plaza.feed;
import static com.velvivo.paomian.pages.ground.Plaza.row;
import static com.velvivo.paomian.Harness.text;
import static com.velvivo.paomian.pages.ground.Plaza.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import backend.Backend;
import backend.Store;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.pages.message.activity.ReportActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @After
    public void forgetLastTap() {
        // Runs after each test, so a tap time left over from this test cannot drop the next test's
        // taps.
        Harness.forgetLastTap();
    }

    @Test
    public void theThreeFeeds() {
        Store.User me = signedIn("13600000011", "Cat", "f");
        Store.User followed = user("13600000012", "Dan");
        Store.User other = user("13600000013", "Eve");
        Plaza.follow(me, followed);
        dynamic(followed, "followed one");
        // The device will sit at 30.0/120.0: round the corner is 0.001 degrees off each way, far
        // away a whole degree off each way, and followed one has no location.
        at(dynamic(other, "far away"), 31.0, 121.0);
        at(dynamic(other, "round the corner"), 30.001, 120.001);
        // Stores the device location before Plaza.open.
        at(30.0, 120.0);
        MainActivity main = Plaza.open();

        // recommended: every dynamic, the newest first
        RecyclerView recommended = feed(main, 0);
        row(recommended, "round the corner");
        // Newest first: round the corner was made last of the three, so it heads the recommended
        // feed.
        assertEquals("round the corner", text(recommended.getChildAt(0), R.id.tv_message));
        // nearby: nearest to the stored location first, dynamics without a location left out
        RecyclerView nearby = feed(main, 1);
        // Adapter positions, not child indexes: the dynamic 0.001 off must come before the one 1.0
        // off.
        assertTrue(nearby.getChildAdapterPosition(row(nearby, "round the corner"))
                < nearby.getChildAdapterPosition(row(nearby, "far away")));
        // following: the followed users' dynamics only
        RecyclerView following = feed(main, 2);
        row(following, "followed one");
        // The followed user has a single dynamic, so the following feed holds exactly one item.
        assertEquals(1, following.getAdapter().getItemCount());
    }

    @Test
    public void aFeedPagesToItsEndAndRefreshes() {
        Store.User me = signedIn("13600000021", "Fay", "f");
        Store.User followed = user("13600000022", "Gus");
        Plaza.follow(me, followed);
        // Twelve dynamics: page one holds 10, one load-more adds the last 2, and a second finds
        // nothing left.
        for (int i = 1; i <= 12; i++) {
            dynamic(followed, "post " + i);
        }
        RecyclerView following = feed(Plaza.open(), 2);
        row(following, "post 12");
        assertEquals(10, following.getAdapter().getItemCount());
        // The feed's parent is the refresh layout; true loads the next page, false refreshes.
        Plaza.pull((View) following.getParent(), true);
        waitFor(() -> following.getAdapter().getItemCount() == 12);
        Plaza.pull((View) following.getParent(), true);
        waitForToast("已无更多数据");
        assertEquals(12, following.getAdapter().getItemCount());

        // Added after paging: a refresh falls back to the first page, so the count returns to 10
        // with post 13 among them.
        dynamic(followed, "post 13");
        Plaza.pull((View) following.getParent(), false);
        row(following, "post 13");
        assertEquals(10, following.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreKeepsEachFeed() {
        Store.User me = signedIn("13600000061", "Ned", "f");
        Store.User followed = user("13600000062", "Oda");
        Plaza.follow(me, followed);
        for (int i = 1; i <= 12; i++) {
            // Twelve dynamics that every tab takes in: the author is followed and each lies near
            // the device, so each tab has a full first page and more to load.
            at(dynamic(followed, "near " + i), 30.001, 120.001);
        }
        at(30.0, 120.0);
        MainActivity main = Plaza.open();
        for (int tab = 0; tab < 3; tab++) {
            row(feed(main, tab), "near 12");
        }
        Backend.stop();
        try {
            for (int tab = 0; tab < 3; tab++) {
                RecyclerView feed = feed(main, tab);
                Plaza.pull((View) feed.getParent(), true);
                // The failure shows in the footer text, and the 10 rows already loaded stay.
                waitFor(() -> "加载失败".equals(footer(feed)));
                assertEquals(10, feed.getAdapter().getItemCount());
            }
        } finally {
            Harness.backend();
        }
    }

    @Test
    public void likeAndUnlikeFromAFeed() {
        Store.User me = signedIn("13600000001", "Ann", "f");
        Store.Dynamic d = dynamic(user("13600000002", "Bob"), "first light");
        MainActivity main = Plaza.open();
        View row = row(feed(main, 0), "first light");
        assertEquals("Bob", text(row, R.id.tv_name));

        // After the like, the count is read from a fresh lookup of the row, not from the view
        // found before.
        row.findViewById(R.id.ll_zan).performClick();
        waitFor(() -> d.likes.contains(me.uid));
        assertEquals("1", text(row(feed(main, 0), "first light"), R.id.tv_zan));
        row(feed(main, 0), "first light").findViewById(R.id.ll_zan).performClick();
        waitFor(() -> d.likes.isEmpty());
        assertEquals("0", text(row(feed(main, 0), "first light"), R.id.tv_zan));
    }

    @Test
    public void playADynamicsVoice() {
        signedIn("13600000031", "Ida", "f");
        Store.Dynamic d = dynamic(user("13600000032", "Jim"), "hear this");
        // A voice path and a length of 3, which the row shows as 3s.
        d.voidUrl = "record/uid-1/hello.mp3";
        d.voidTime = "3";
        // ShadowMediaPlayer needs media info for a source before it can play; here every source
        // reports 3000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        View row = row(feed(Plaza.open(), 0), "hear this");
        assertEquals("3s", text(row, R.id.tv_record_time_shape));

        // The animation is taken before the tap, so the same drawable is checked while playing and
        // after.
        AnimationDrawable playing = (AnimationDrawable) row.findViewById(R.id.iv_record_anim).getBackground();
        row.findViewById(R.id.rl_record_shape_groud).performClick();
        // After 1 s of looper time the 3000 ms clip still plays; after 3 s more, 4 s in all, it
        // has ended and the animation has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(playing.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(playing.isRunning());
    }

    @Test
    public void followOrReportFromTheRowMenu() {
        Store.User me = signedIn("13600000041", "Kay", "f");
        Store.User author = user("13600000042", "Lou");
        dynamic(author, "menu please");
        MainActivity main = Plaza.open();

        row(feed(main, 0), "menu please").findViewById(R.id.rl_dialog).performClick();
        // Item two of the popup follows the author.
        menu().getContentView().findViewById(R.id.two).performClick();
        waitForToast("关注成功");
        assertTrue(Plaza.follows(me, author));

        row(feed(main, 0), "menu please").findViewById(R.id.rl_dialog).performClick();
        menu().getContentView().findViewById(R.id.three).performClick();
        // Item three of the feed row's menu opens ReportActivity with option 1 and the author's
        // uid as tuid, where the details menu reports at once.
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("option"));
        assertEquals(author.uid, report.getStringExtra("tuid"));
    }

    @Test
    public void giftFromTheNearbyFeed() {
        Store.User me = signedIn("13600000051", "May", "f");
        // Balance 10: a send of 3 leaves 7, then a send at the default count of 1 leaves 6.
        me.money = 10;
        Store.User author = user("13600000052", "Ned");
        // The author is followed and the dynamic shares the device's location, so this one dynamic
        // shows in all three tabs.
        Plaza.follow(me, author);
        Store.Dynamic d = dynamic(author, "a gift for me");
        at(d, 40.0, 100.0);
        at(40.0, 100.0);
        MainActivity main = Plaza.open();
        RecyclerView nearby = feed(main, 1);

        // in each feed, three digits pasted over the one-digit count give the count back
        for (int tab = 0; tab < 3; tab++) {
            // Each tab's dialog opens at the unchanged balance of 10.
            Dialog pasted = giftDialog(feed(main, tab), "10");
            ((EditText) pasted.findViewById(R.id.et_num)).setText("123");
            assertEquals("1", text(pasted, R.id.et_num));
            pasted.dismiss();
        }

        // 3 of the first gift: 10 - 3 = 7.
        Dialog dialog = giftDialog(nearby, "10");
        ((EditText) dialog.findViewById(R.id.et_num)).setText("3");
        dialog.findViewById(R.id.bt_send).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(7, me.money);
        View row = row(nearby, "a gift for me");
        assertEquals("1", text(row, R.id.tv_gift));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_gift).getVisibility());
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rcv)).getAdapter().getItemCount());

        // a second gift: the count grows, the giver's avatar shows once
        Dialog again = giftDialog(nearby, "7");
        // The count is left at its default, so 7 - 1 = 6.
        again.findViewById(R.id.bt_send).performClick();
        waitFor(() -> !again.isShowing());
        assertEquals(6, me.money);
        row = row(nearby, "a gift for me");
        assertEquals("2", text(row, R.id.tv_gift));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rcv)).getAdapter().getItemCount());

        // too few diamonds for the car
        Dialog car = giftDialog(nearby, "6");
        GridView gifts = car.findViewById(R.id.gv);
        // Grid position 3 picks another gift; with 6 left the send is refused with the shortage
        // toast and nothing changes.
        gifts.performItemClick(null, 3, 3);
        car.findViewById(R.id.bt_send).performClick();
        waitForToast("余额不足");
        assertEquals(6, me.money);
        assertEquals("2", text(row(nearby, "a gift for me"), R.id.tv_gift));

        // with no gifts on offer each feed's dialog still opens, with nothing to pick and no error
        Harness.backend().store.gifts.clear();
        try {
            for (int tab = 0; tab < 3; tab++) {
                Dialog none = giftDialog(feed(main, tab), "6");
                // Each dialog opens with an empty grid.
                assertEquals(0, ((GridView) none.findViewById(R.id.gv)).getAdapter().getCount());
                none.dismiss();
            }
            // The latest toast is still the shortage one from before, so none of the empty dialogs
            // showed a toast.
            assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        } finally {
            // the next test's backend offers the gifts again
            Backend.stop();
        }
    }

    /** Opens the row's gift dialog and waits for the gift list and balance. */
    private static Dialog giftDialog(RecyclerView feed, String balance) {
        // Taps the gift button on the row of the one dynamic these gift tests seed.
        row(feed, "a gift for me").findViewById(R.id.ll_gift).performClick();
        Dialog dialog = Plaza.dialogWith(R.id.tv_m_money);
        // The balance text ends with the expected number once the dialog's request has been
        // answered; callers pass that number as a string.
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_m_money).endsWith(balance));
        return dialog;
    }

    private static PopupWindow menu() {
        // The last popup the app showed, which is the row menu just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void at(Store.Dynamic d, double latitude, double longitude) {
        // Puts the location on the stored dynamic itself, which the nearby feed orders by.
        d.latitude = latitude;
        d.longitude = longitude;
    }

    /** The location stored on the device. */
    private static void at(double latitude, double longitude) {
        // Both coordinates are stored as strings through String.valueOf, so 30.0 is kept as
        // "30.0".
        SharedPreferenceHelper.setLatitude(String.valueOf(latitude));
        SharedPreferenceHelper.setLongtitude(String.valueOf(longitude));
    }
}
