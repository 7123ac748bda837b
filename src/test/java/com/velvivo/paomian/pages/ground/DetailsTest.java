package com.velvivo.paomian.pages.ground;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static com.velvivo.paomian.pages.ground.Plaza.comment;
import static com.velvivo.paomian.pages.ground.Plaza.dynamic;
import static com.velvivo.paomian.pages.ground.Plaza.feed;
import static com.velvivo.paomian.pages.ground.Plaza.row;
import static com.velvivo.paomian.pages.ground.Plaza.tap;
import static com.velvivo.paomian.Harness.text;
import static com.velvivo.paomian.pages.ground.Plaza.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GiftPeopleListActivity;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @After
    public void forgetLastTap() {
        // Runs after each test of this class, so one test's last tap cannot swallow the next
        // test's first taps.
        Harness.forgetLastTap();
    }

    @Test
    public void commentsPageToTheirEndAndTakeAComment() {
        Store.User me = signedIn("13600000101", "Pam", "f");
        Store.User author = user("13600000102", "Quin");
        Store.User other = user("13600000103", "Rae");
        Store.Dynamic d = dynamic(author, "talk to me");
        // Twelve comments, two more than a page of ten: the first load shows 10, one load-more
        // adds the last 2, and a further one reaches the end.
        for (int i = 1; i <= 12; i++) {
            comment(d, other, "remark " + i, "");
        }
        MainActivity main = Plaza.open();
        row(feed(main, 0), "talk to me").performClick();
        // The intent the feed row sent is reused as is, so the details get exactly the row's
        // extras.
        Intent intent = started(main);
        assertEquals(d.id, intent.getStringExtra("id"));
        GroundDetilesActivity details = Robolectric.buildActivity(GroundDetilesActivity.class, intent).setup().get();

        RecyclerView comments = details.findViewById(R.id.listView);
        // The first page holds ten rows, newest first, so remark 12 heads the list.
        waitFor(() -> comments.getChildCount() == 10);
        assertEquals("talk to me", text(details.getWindow().getDecorView(), R.id.tv_message));
        // The header counts all twelve comments, not only the loaded page.
        assertEquals("评论 (12)", text(details.getWindow().getDecorView(), R.id.tv_pl_number));
        assertEquals("remark 12", text(comments.getChildAt(0), R.id.tv_message));
        View layout = details.findViewById(R.id.smartRefreshLayout);
        // true asks for the next page: 10 + 2 = 12; pulling again finds nothing and shows the end
        // toast.
        Plaza.pull(layout, true);
        waitFor(() -> comments.getChildCount() == 12);
        Plaza.pull(layout, true);
        waitForToast("已无更多数据");

        // A send with the edit empty is refused with a toast.
        tap(details, R.id.bt_send);
        waitForToast("回复不能为空哦");
        Harness.type(details, R.id.et_edit, "well said");
        tap(details, R.id.bt_send);
        // After a send the list shows its first page again: still 10 rows, so only the new comment
        // in first place proves the reload.
        waitFor(() -> comments.getChildCount() == 10 && "well said".equals(text(comments.getChildAt(0), R.id.tv_message)));
        assertEquals("", text(details.getWindow().getDecorView(), R.id.et_edit));
        // The store check proves the comment was saved for this user and this dynamic, not only
        // drawn.
        assertTrue(backend().store.comments.values().stream().anyMatch(c -> c.uid.equals(me.uid) && c.did.equals(d.id)));
    }

    @Test
    public void replyToACommentAndLoadItsReplies() {
        Store.User me = signedIn("13600000111", "Sam", "m");
        Store.User asker = user("13600000112", "Tess");
        Store.User other = user("13600000113", "Uma");
        Store.Dynamic d = dynamic(user("13600000114", "Vic"), "any questions");
        // One top-level comment with ten replies under it (fid set to question.id), so the replies
        // fill exactly one page.
        Store.Comment question = comment(d, asker, "why", "");
        for (int i = 1; i <= 10; i++) {
            comment(d, other, "because " + i, question.id);
        }
        GroundDetilesActivity details = open(d);
        RecyclerView comments = details.findViewById(R.id.listView);
        // Replies do not get rows of their own; the list shows only the one top-level comment.
        waitFor(() -> comments.getChildCount() == 1);

        // Tapping the comment makes it the target: the edit's hint names the asker, and the next
        // send becomes a reply to it.
        comments.getChildAt(0).performClick();
        assertEquals("回复:Tess", ((TextView) details.findViewById(R.id.et_edit)).getHint().toString());
        Harness.type(details, R.id.et_edit, "me too");
        tap(details, R.id.bt_send);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.et_edit).isEmpty());
        // Still one top-level row after the send, so the reply went under the comment rather than
        // beside it.
        waitFor(() -> comments.getAdapter().getItemCount() == 1 && comments.getChildCount() == 1);
        assertTrue(backend().store.comments.values().stream()
                .anyMatch(c -> c.uid.equals(me.uid) && c.fid.equals(question.id) && c.tuid.equals(asker.uid)));

        // the replies, ten a page, then the end
        more(comments);
        // The first tap on more loads ten replies; the second brings the eleventh, the one sent
        // here; the third shows the end toast.
        waitFor(() -> replies(comments) == 10);
        more(comments);
        waitFor(() -> replies(comments) == 11);
        // Index 10 is the eleventh reply row: the reply sent from this screen sorts after the ten
        // seeded ones.
        assertEquals("me too", text(((RecyclerView) comments.getChildAt(0).findViewById(R.id.rv_discuss_two)).getChildAt(10), R.id.tv_message));
        more(comments);
        waitForToast("已无更多数据");
    }

    @Test
    public void likeTheDynamicAndAComment() {
        Store.User me = signedIn("13600000121", "Wes", "m");
        Store.Dynamic d = dynamic(user("13600000122", "Xia"), "like it");
        Store.Comment c = comment(d, user("13600000123", "Yul"), "me first", "");

        // a dynamic deleted since: its page has nothing to like or give to
        Store.Dynamic gone = new Store.Dynamic();
        // Never added to the store, but given a real author uid, so the page opens and loads
        // nothing.
        gone.id = "gone";
        gone.uid = d.uid;
        GroundDetilesActivity empty = open(gone);
        // Waits until the latest dialog has closed, so the load has ended before the taps.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(empty, R.id.ll_zan);
        tap(empty, R.id.ll_gift);
        // Neither tap may close the page or open the gift dialog, which is found by its balance
        // view tv_m_money.
        assertFalse(empty.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(shown -> shown.isShowing() && shown.findViewById(R.id.tv_m_money) != null));

        GroundDetilesActivity details = open(d);
        RecyclerView comments = details.findViewById(R.id.listView);
        waitFor(() -> comments.getChildCount() == 1);

        // Two taps toggle: the store's likes gains this uid and then loses it, and the count reads
        // 1 then 0.
        tap(details, R.id.ll_zan);
        waitFor(() -> d.likes.contains(me.uid));
        assertEquals("1", text(details.getWindow().getDecorView(), R.id.tv_zan));
        tap(details, R.id.ll_zan);
        waitFor(() -> d.likes.isEmpty());
        assertEquals("0", text(details.getWindow().getDecorView(), R.id.tv_zan));

        comments.getChildAt(0).findViewById(R.id.ll_discuss_zan).performClick();
        waitFor(() -> c.likes.contains(me.uid));
        // waitFor idles before it checks, so the store can change after the last idle; one more
        // idle lets the row redraw before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(comments.getChildAt(0), R.id.tv_discuss_zan));
    }

    @Test
    public void giftFromTheDetailsAndItsGivers() {
        Store.User me = signedIn("13600000131", "Zoe", "f");
        // A known balance: sending a count of 2 must leave 48, and the dialog's balance text must
        // read 50 before that.
        me.money = 50;
        Store.User author = user("13600000132", "Abe");
        Store.Dynamic d = dynamic(author, "worth a gift");
        comment(d, author, "thanks all", "");
        comment(d, author, "really", "");
        GroundDetilesActivity details = open(d);
        RecyclerView comments = details.findViewById(R.id.listView);
        waitFor(() -> comments.getChildCount() == 2);
        // No gifts yet, so the givers row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.rl_gift_people).getVisibility());

        tap(details, R.id.ll_gift);
        // The gift dialog is picked out by the balance view it holds.
        Dialog dialog = Plaza.dialogWith(R.id.tv_m_money);
        waitFor(() -> text(dialog.getWindow().getDecorView(), R.id.tv_m_money).equals("M币余额:50"));
        // three digits pasted over the one-digit count give the count back
        ((EditText) dialog.findViewById(R.id.et_num)).setText("123");
        assertEquals("1", text(dialog, R.id.et_num));
        ((EditText) dialog.findViewById(R.id.et_num)).setText("2");
        dialog.findViewById(R.id.bt_send).performClick();
        waitFor(() -> !dialog.isShowing());
        // tv_gift reads 1 after a single send with a count of 2.
        waitFor(() -> "1".equals(text(details.getWindow().getDecorView(), R.id.tv_gift)));
        assertEquals(48, me.money);
        // the page's givers grid shows the giver; the comments are not repeated
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_gift_people).getVisibility());
        assertEquals(1, ((GridView) details.findViewById(R.id.gv)).getAdapter().getCount());
        assertEquals(2, comments.getChildCount());

        // Tapping the givers row opens the givers list with the dynamic's id under dy_id, not id.
        tap(details, R.id.rl_gift_people);
        Intent intent = started(details);
        assertEquals(d.id, intent.getStringExtra("dy_id"));
        GiftPeopleListActivity givers = Robolectric.buildActivity(GiftPeopleListActivity.class, intent).setup().get();
        ListView list = givers.findViewById(R.id.lv);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Zoe", text(list.getChildAt(0), R.id.tv_name));
        // The entry shows the giver and the count given, X2.
        assertEquals("X2", text(list.getChildAt(0), R.id.tv_gift_num));
    }

    @Test
    public void giversAfterAFailedFirstPage() {
        backend();
        // Stopped before the list opens, so its first load fails with the network toast.
        Backend.stop();
        GiftPeopleListActivity givers;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftPeopleListActivity.class).putExtra("dy_id", "d1");
            givers = Robolectric.buildActivity(GiftPeopleListActivity.class, intent).setup().get();
            waitForToast("请检查网络");
        } finally {
            // Started again before the data is seeded and the list is pulled.
            backend();
        }
        // The data is seeded only after the failed load, so it can show only through a later
        // request.
        Store.User me = signedIn("13600000151", "Dot", "f");
        Store.GiftGiven given = new Store.GiftGiven();
        given.from = user("13600000152", "Eda").uid;
        given.to = me.uid;
        given.gid = backend().store.gifts.get(0).id;
        given.number = 3;
        given.did = "d1";
        backend().store.giftsGiven.add(given);

        // no page came: pulling up asks for no next page, pulling down loads the first
        ListView list = givers.findViewById(R.id.lv);
        View layout = givers.findViewById(R.id.smartRefreshLayout);
        Plaza.pull(layout, true);
        waitForToast("已无更多数据");
        Plaza.pull(layout, false);
        waitFor(() -> list.getChildCount() == 1);
        // The refresh shows the giver seeded after the failure.
        assertEquals("Eda", text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void followOrReportFromTheDetailsMenu() {
        Store.User me = signedIn("13600000141", "Bea", "f");
        Store.User author = user("13600000142", "Cal");
        GroundDetilesActivity details = open(dynamic(author, "follow me"));
        waitFor(() -> "follow me".equals(text(details.getWindow().getDecorView(), R.id.tv_message)));

        // rl_dialog opens a popup menu: item two follows the author, item three reports them.
        tap(details, R.id.rl_dialog);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.two).performClick();
        waitForToast("关注成功");
        assertTrue(Plaza.follows(me, author));
        tap(details, R.id.rl_dialog);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.three).performClick();
        waitForToast("举报成功");
        assertTrue(backend().store.reports.stream().anyMatch(r -> r.from.equals(me.uid) && r.touid.equals(author.uid)));
    }

    /** The details as a feed row opens them. */
    private static GroundDetilesActivity open(Store.Dynamic d) {
        // Carries the dynamic's id under id and its author's uid under uid, so a dynamic missing
        // from the store still opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundDetilesActivity.class)
                .putExtra("id", d.id).putExtra("uid", d.uid);
        return Robolectric.buildActivity(GroundDetilesActivity.class, intent).setup().get();
    }

    private static void more(RecyclerView comments) {
        // Clicks the more link in the first top-level row; the tests that use it show a single
        // comment, so row 0 is that comment.
        comments.getChildAt(0).findViewById(R.id.tv_more).performClick();
    }

    private static int replies(RecyclerView comments) {
        // Counts the adapter items of the first row's nested reply list, that is, the replies
        // loaded so far.
        return ((RecyclerView) comments.getChildAt(0).findViewById(R.id.rv_discuss_two)).getAdapter().getItemCount();
    }
}
