/*
 * Drives the message area's real screens and the MessageFragment under Robolectric, one user
 * journey per test. Each test seeds the shared Store, often inside synchronized (store), signs a
 * user in through Harness, then opens activities with open() or builds them from an intent a
 * screen started. It then clicks, types, answers dialogs or drags refresh layouts, and checks
 * rendered text, started intents, toasts and the Store's records. Chat messages go through the
 * RongIM kit by send(), which switches the IM client's current user to the sender and back to the
 * uid kept in SharedPreferenceHelper. The helpers at the end build Store records, find shown
 * dialogs, read private badge fields by reflection and flatten views into "|"-joined text so one
 * assertion can cover a whole row.
 */
package com.velvivo.paomian.pages.message;

import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.footer;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.text;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.main.game.GameActivity;
import com.velvivo.paomian.pages.message.activity.ConversationActivity;
import com.velvivo.paomian.pages.message.activity.FriendSettingActivity;
import com.velvivo.paomian.pages.message.activity.ReportActivity;
import com.velvivo.paomian.pages.message.activity.bean.GameMessageContent;
import com.velvivo.paomian.pages.message.activity.bean.GiftMessageContent;
import com.velvivo.paomian.pages.message.activity.provider.GiftMessageItemProvider;
import com.velvivo.paomian.pages.message.discuss.activity.DiscussActivity;
import com.velvivo.paomian.pages.message.discuss.activity.DiscussSomeBodyActivity;
import com.velvivo.paomian.pages.message.fragment.MessageFragment;
import com.velvivo.paomian.pages.message.mineAite.MineAiteActivity;
import com.velvivo.paomian.pages.message.newfriend.activity.NewFriendListActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.SendFriendRequestActivity;
import com.velvivo.paomian.pages.message.zan.ZanActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The jobs of the message area through the real screens, against the backend and IM kit stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Fetched when JUnit creates the test instance, which happens once per test method, so each
     * test reads the store current at that moment; blocks that change several records at once lock
     * on this same object, as friends() does.
     */
    private final Store store = Harness.backend().store;

    /**
     * Two private chats plus one friend request, one like, one comment and one mention should each
     * bring a message-tab badge to exactly 1; viewing the likes list and resuming the tab then
     * clears only the like badge.
     */
    @Test
    public void messageTabListsTheChatsWithTheirUsersAndCountsWhatCameIn() throws Exception {
        Store.User me = Harness.signedIn("13500000001", "Mia", "f");
        Store.User bob = user("13500000002", "Bob");
        Store.User cat = user("13500000003", "Cat");
        send(me, Conversation.ConversationType.PRIVATE, bob.uid, TextMessage.obtain("hi Bob"));
        send(me, Conversation.ConversationType.PRIVATE, cat.uid, TextMessage.obtain("hi Cat"));
        synchronized (store) {
            // One record for each of the four badges awaited below: a request to me, a like and a
            // comment on my dynamics, and a dynamic of Bob's that lists my uid in atters.
            request(bob, me);
            like(dynamic(me, "my day", 0), bob, System.currentTimeMillis());
            comment(bob, dynamic(me, "my night", 0), "nice");
            dynamic(bob, "with @Mia", 0).atters.add(me.uid);
        }
        // setup() runs the host through create, start and resume; commitNow attaches the fragment
        // at once, so its view exists before the badge and text waits start.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MessageFragment tab = new MessageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // badge() reads each counter by reflection, so this holds until all four private fields
        // report 1.
        waitFor(() -> badge(tab, "newFriendBage") == 1 && badge(tab, "discussBage") == 1
                && badge(tab, "attebage") == 1 && badge(tab, "zanBage") == 1);
        // each chat shows its own user's name, asked of the user-info provider
        Fragment list = tab.getChildFragmentManager().getFragments().get(0);
        // texts() joins each chat row's visible non-empty TextViews with "|", so "Bob|hi Bob"
        // means the row's name text sits directly before its last-message text.
        waitFor(() -> texts(list.getView()).contains("Bob|hi Bob") && texts(list.getView()).contains("Cat|hi Cat"));

        // Robolectric records the started intent instead of launching it, so the test checks the
        // intent's class and then opens ZanActivity itself.
        tab.getView().findViewById(R.id.ll_good).performClick();
        assertEquals(ZanActivity.class.getName(), started(host.get()).getComponent().getClassName());
        ZanActivity likes = open(ZanActivity.class);
        waitFor(() -> ((ListView) likes.findViewById(R.id.lv)).getAdapter().getCount() == 1);
        // Pausing and resuming the host runs the fragment's resume path again; after the likes
        // screen has loaded, the like count drops to 0 while the mention count stays 1.
        host.pause().resume();
        waitFor(() -> badge(tab, "zanBage") == 0);
        assertEquals(1, badge(tab, "attebage"));
    }

    /**
     * A friend's home page shows the chat label on tv_add_friend, and the chat it starts sends
     * text and renders a game invite whose tap starts GameActivity with the room id.
     */
    @Test
    public void chatWithAFriendFromItsHomePage() {
        Store.User me = Harness.signedIn("13500000011", "Ann", "f");
        Store.User dan = user("13500000012", "Dan");
        friends(me, dan);
        FriendHomePageActivity home = open(FriendHomePageActivity.class, "fuid", dan.uid);
        waitFor(() -> "开始聊天".equals(text(home, R.id.tv_add_friend)));
        click(home, R.id.tv_add_friend);
        RongIMClient.getInstance().setCurrentUserId(me.uid);
        // The chat is built from the intent the home page started, so the title "Dan" must come
        // from that intent's data.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, started(home)).setup().get();
        assertEquals("Dan", text(chat, R.id.tv_title));
        // The test relies on fixed child positions: child 0 of the conversation view is the
        // message ListView, child 1 the input bar, whose child 0 is the text field and child 1 the
        // send button.
        ViewGroup conversation = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        ViewGroup bar = (ViewGroup) conversation.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("hello Dan");
        bar.getChildAt(1).performClick();
        waitFor(() -> texts(conversation.getChildAt(0)).contains("hello Dan"));

        // a game invite is drawn by its provider, and a tap joins the game's room
        send(me, Conversation.ConversationType.PRIVATE, dan.uid, GameMessageContent.obtain("{\"gamename\":\"五子棋\",\"roomid\":\"r9\"}"));
        ListView messages = (ListView) conversation.getChildAt(0);
        // Two rows means the typed "hello Dan" plus the invite sent just above.
        waitFor(() -> messages.getAdapter().getCount() == 2);
        // Rendering row 1 straight from the adapter with a null convertView builds the invite's
        // view even if the list has not laid it out.
        ViewGroup row = (ViewGroup) messages.getAdapter().getView(1, null, messages);
        assertTrue(texts(row).contains("五子棋"));
        row.getChildAt(0).performClick();
        Intent game = started(chat);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The roomid value "r9" from the invite's JSON is expected as the "game" extra.
        assertEquals("r9", game.getStringExtra("game"));
    }

    /**
     * Eve starts with 10 money and sends 3 of the chosen gift to Fay from a chat room; the drop
     * from 10 to 7 shows each one cost 1, and Fay's cjValue rises by the count, 3.
     */
    @Test
    public void chatRoomGiftGoesToTheRoomFromItsSender() {
        Store.User me = Harness.signedIn("13500000021", "Eve", "f");
        Store.User fay = user("13500000022", "Fay");
        synchronized (store) {
            me.money = 10;
        }
        // The room id is built from the city kept in preferences: city "Room21" gives target
        // "chatroom-Room21", and the expected title joins that city with a member count of 1.
        SharedPreferenceHelper.setCity("Room21");
        String room = "chatroom-Room21";
        send(fay, Conversation.ConversationType.CHATROOM, room, TextMessage.obtain("hello room"));
        // A view intent opens the chat; the URI path names the chat-room type and its targetId
        // query parameter names the room.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.velvivo.paomian/conversation/chatroom?targetId=" + room))).setup().get();
        waitFor(() -> "Room21聊天室(1人)".equals(text(chat, R.id.tv_title)));
        // In chat-room mode the search view is expected to be GONE.
        assertEquals(View.GONE, chat.findViewById(R.id.search).getVisibility());
        // From here the IM client acts as Eve, so the gift row reads "Eve|送 Fay".
        RongIMClient.getInstance().setCurrentUserId(me.uid);
        ListView messages = (ListView) ((ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView()).getChildAt(0);
        // Fay's portrait opens her card, and its gift button the gift sheet
        ((ViewGroup) messages.getAdapter().getView(0, null, messages)).getChildAt(0).performClick();
        // shown() returns the last still-showing dialog that holds the id, so this waits for Fay's
        // user card with its gift button.
        waitFor(() -> shown(R.id.tv_send_gift) != null);
        assertEquals("Fay", text(shown(R.id.tv_send_gift), R.id.tv_name));
        shown(R.id.tv_send_gift).findViewById(R.id.tv_send_gift).performClick();
        Dialog sheet = shown(R.id.bt_send);
        // The grid gets its adapter only once the gift list is set, so the count and send button
        // are used only after that.
        waitFor(() -> ((GridView) sheet.findViewById(R.id.gv)).getAdapter() != null);
        assertEquals("M 币余额: 10", text(sheet, R.id.tv_m_money));
        ((EditText) sheet.findViewById(R.id.et_num)).setText("3");
        sheet.findViewById(R.id.bt_send).performClick();
        // A second row appears when the gift message reaches the room's list.
        waitFor(() -> messages.getAdapter().getCount() == 2);
        String drawn = texts(messages.getAdapter().getView(1, null, messages));
        assertTrue(drawn, drawn.contains("Eve|送 Fay"));
        GiftMessageContent gift = (GiftMessageContent) ((Message) messages.getAdapter().getItem(1)).getContent();
        assertEquals("赠送了【玫瑰x3】", new GiftMessageItemProvider().getContentSummary(gift).toString());
        // a gift without an extra, which the provider draws as nothing, still has a summary
        GiftMessageContent bare = GiftMessageContent.obtain(fay.uid, "Fay", "", fay.uid, "1", null, null);
        assertEquals("赠送了礼物", new GiftMessageItemProvider().getContentSummary(bare).toString());
        // After a send the sheet is closed, Eve's money is 10 - 3 = 7 and Fay's cjValue is 3.
        assertFalse(sheet.isShowing());
        assertEquals(7, me.money);
        assertEquals(3, fay.cjValue);
    }

    /**
     * The settings screen writes its pin and silence toggles into the IM conversation, clears its
     * messages, renames the friend, deletes the friendship both ways and, after re-friending,
     * blacklists.
     */
    @Test
    public void friendSettingsPinSilenceClearRenameBlockAndDelete() {
        Store.User me = Harness.signedIn("13500000031", "Ivy", "f");
        Store.User jon = user("13500000032", "Jon");
        friends(me, jon);
        send(me, Conversation.ConversationType.PRIVATE, jon.uid, TextMessage.obtain("yo"));
        FriendSettingActivity settings = open(FriendSettingActivity.class, "targetId", jon.uid);
        waitFor(() -> "Jon".equals(text(settings, R.id.tv_name)));
        click(settings, R.id.sb_im_top);
        click(settings, R.id.sb_im_no_tell_me);
        // conversation() returns what the callback stored before getConversation returned, or
        // null.
        Conversation conversation = conversation(jon.uid);
        assertTrue(conversation.isTop());
        // Silencing is expected to leave a notification status whose value is 0.
        assertEquals(0, conversation.getNotificationStatus().getValue());
        click(settings, R.id.rl_clean_message);
        // Clearing opens a popup window; Robolectric's application shadow returns the latest
        // popup, and the test taps its view with id three.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.three).performClick();
        waitForToast("删除成功");
        assertEquals(null, conversation(jon.uid).getLatestMessage());

        rename(settings, "Jonny");
        waitForToast("设置成功");
        assertEquals("Jonny", text(settings, R.id.tv_name));
        // A fresh screen for the same target showing "Jonny" shows the name was stored, not only
        // set on the first screen's view.
        FriendSettingActivity again = open(FriendSettingActivity.class, "targetId", jon.uid);
        waitFor(() -> "Jonny".equals(text(again, R.id.tv_name)));

        // The later clicks still go to the first settings screen, which stays live.
        click(settings, R.id.bt_delete_friend);
        waitForToast("删除成功");
        // Deleting must remove each uid from the other's friend set, so either side remaining
        // fails the test.
        assertFalse(store.friends.get(me.uid).contains(jon.uid) || store.friends.get(jon.uid).contains(me.uid));

        // The friendship is restored so blacklisting has a link to cut; only Jon's side is checked
        // afterwards.
        friends(me, jon);
        click(settings, R.id.rl_black);
        waitForToast("已加入黑名单");
        assertFalse(store.friends.get(jon.uid).contains(me.uid));
    }

    /**
     * A report needs a type, text and a picture; with all three the saved Store.Report holds both
     * uids, the tag's type, the text and a picture path under the reporter's uid.
     */
    @Test
    public void reportAUserWithTypesPicturesAndText() throws Exception {
        Store.User me = Harness.signedIn("13500000041", "Kim", "f");
        Store.User leo = user("13500000042", "Leo");
        ReportActivity report = open(ReportActivity.class, "option", "0", "tuid", leo.uid);
        ViewGroup tags = report.findViewById(R.id.flowlayout_tag);
        // Six tag views appear once the report types have loaded.
        waitFor(() -> tags.getChildCount() == 6);
        // Saving with nothing filled in must give the validation toast.
        click(report, R.id.tv_save);
        waitForToast("举报类型,文字，图片不能为空");

        // Tag 1 is picked; its type string is what the final assertion expects in sent.type.
        tags.getChildAt(1).performClick();
        type(report, R.id.et_msg, "spam");
        ((View) report.findViewById(R.id.tv_add).getParent()).performClick();
        File picture = File.createTempFile("report", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The picker started for result by the tap above gets back RESULT_OK with a file URI to a
        // three-byte temporary PNG, as if the user chose it.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        click(report, R.id.tv_save);
        waitForToast("举报成功");
        assertTrue(report.isFinishing());
        // The newest report is the last entry of store.reports.
        Store.Report sent = store.reports.get(store.reports.size() - 1);
        assertEquals(me.uid + ">" + leo.uid + " 广告骚扰 spam", sent.from + ">" + sent.touid + " " + sent.type + " " + sent.text);
        assertTrue(sent.picurl, sent.picurl.startsWith("report/uid-" + me.uid + "/"));
    }

    /**
     * Nia sends Max a request with the second gift and a note, paying 5 of her 10; once signed in
     * as Max, the new-friends list shows her row, accepts it into a two-way friendship and opens
     * her home page.
     */
    @Test
    public void friendRequestWithAGiftIsAcceptedFromTheNewFriendsList() {
        Store.User max = user("13500000051", "Max");
        Store.User nia = Harness.signedIn("13500000052", "Nia", "f");
        synchronized (store) {
            nia.money = 10;
        }
        SendFriendRequestActivity send = open(SendFriendRequestActivity.class, "uid", max.uid);
        GridView gifts = send.findViewById(R.id.gv);
        waitFor(() -> gifts.getAdapter() != null && "Max".equals(text(send, R.id.tv_name)));
        // Item position 1 picks the second gift; the balance going from 10 to 5 shows it costs 5.
        gifts.performItemClick(null, 1, 1);
        type(send, R.id.et_msg, "hi Max");
        click(send, R.id.tv_save);
        waitForToast("好友申请已发送");
        assertTrue(send.isFinishing());
        assertEquals(5, nia.money);

        // Signing in as Max switches the device user, so the list below is Max's.
        Harness.signedIn("13500000051", "Max", "m");
        NewFriendListActivity list = open(NewFriendListActivity.class);
        ListView rows = list.findViewById(R.id.lv);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertTrue(texts(row), texts(row).contains("Nia|25|hi Max|x1|"));
        assertTrue(texts(row).endsWith("|接受"));
        row.findViewById(R.id.bu_argee).performClick();
        // The accepted row stays in the list and its last text changes to the accepted label.
        waitFor(() -> rows.getAdapter().getCount() == 1 && texts(rows).endsWith("|已接收"));
        assertTrue(store.friends.get(max.uid).contains(nia.uid) && store.friends.get(nia.uid).contains(max.uid));
        // Tapping the row starts a screen whose "fuid" extra is Nia's uid.
        rows.performItemClick(row, 0, 0);
        assertEquals(nia.uid, started(list).getStringExtra("fuid"));
    }


    /**
     * A stranger's home page shows name, info, one dynamic and one photo, toggles follow, starts
     * report and friend-request screens, and gives gifts only within the balance of 3.
     */
    @Test
    public void homePageFollowsReportsAddsAndGivesAndShowsItsTabs() {
        Store.User me = Harness.signedIn("13500000071", "Pat", "f");
        Store.User qin = user("13500000072", "Qin");
        // Emotion "1", one tag, one wall photo and one dynamic are what the page's info text,
        // dynamic list and photo grid are checked against.
        synchronized (store) {
            me.money = 3;
            qin.emotion = "1";
            qin.tags.add("2");
            qin.photos.add("wall/q.png");
            dynamic(qin, "sunset", 0);
        }
        FriendHomePageActivity home = open(FriendHomePageActivity.class, "fuid", qin.uid);
        waitFor(() -> "Qin".equals(text(home, R.id.tv_name)) && "去关注".equals(text(home, R.id.tv_attitud))
                && "加好友".equals(text(home, R.id.tv_add_friend)));
        waitFor(() -> "感情：单身".equals(text(home, R.id.tv_info))
                && ((RecyclerView) home.findViewById(R.id.lv)).getAdapter().getItemCount() == 1
                && ((GridView) home.findViewById(R.id.gv_photo)).getAdapter().getCount() == 1);

        // Follow is a toggle: the first tap adds Qin to my follows and sets the followed label,
        // the second sets the follow label back.
        click(home, R.id.tv_attitud);
        waitFor(() -> "已关注".equals(text(home, R.id.tv_attitud)));
        assertTrue(store.follows.get(me.uid).contains(qin.uid));
        click(home, R.id.tv_attitud);
        waitFor(() -> "去关注".equals(text(home, R.id.tv_attitud)));

        // tv_edit starts a report for Qin with option "0".
        click(home, R.id.tv_edit);
        Intent report = started(home);
        assertEquals(qin.uid + " 0", report.getStringExtra("tuid") + " " + report.getStringExtra("option"));
        click(home, R.id.tv_add_friend);
        assertEquals(SendFriendRequestActivity.class.getName(), started(home).getComponent().getClassName());

        // With 3 in the balance a count of 4 is refused with the shortage toast, while 3 goes
        // through and raises Qin's cjValue to 3.
        click(home, R.id.tv_send_gift);
        Dialog sheet = shown(R.id.bt_send);
        waitFor(() -> ((GridView) sheet.findViewById(R.id.gv)).getAdapter() != null);
        ((EditText) sheet.findViewById(R.id.et_num)).setText("4");
        sheet.findViewById(R.id.bt_send).performClick();
        waitForToast("余额不足");
        // a count pasted past two digits goes back to the last count kept
        ((EditText) sheet.findViewById(R.id.et_num)).setText("100");
        assertEquals("1", text(sheet, R.id.et_num));
        ((EditText) sheet.findViewById(R.id.et_num)).setText("3");
        sheet.findViewById(R.id.bt_send).performClick();
        waitForToast("赠送成功");
        assertEquals(3, qin.cjValue);

        // with no gifts on offer the sheet still opens, with nothing to pick and no error
        synchronized (store) {
            // With the gift list emptied the sheet must still open with an empty grid.
            store.gifts.clear();
        }
        try {
            click(home, R.id.tv_send_gift);
            GridView none = (GridView) shown(R.id.bt_send).findViewById(R.id.gv);
            waitFor(() -> none.getAdapter() != null);
            assertEquals(0, none.getAdapter().getCount());
            // The latest toast is still the earlier success toast, so opening the empty sheet
            // raised no toast of its own.
            assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // the next test's backend offers the gifts again
            Backend.stop();
        }
    }

    /**
     * A row of the likes list shows the liker, the like time, the owner and time of the dynamic
     * and its title, and a tap opens that dynamic's details.
     */
    @Test
    public void likesReceivedShowWhoLikedWhatAndOpenTheDynamic() {
        Store.User me = Harness.signedIn("13500000081", "Rae", "f");
        Store.User sam = user("13500000082", "Sam");
        // The dynamic is dated 40 × 24 × 3600 × 1000 = 3,456,000,000 ms before the like, so the
        // two times in the row differ.
        long liked = 1580515200000L;
        Store.Dynamic beach;
        synchronized (store) {
            beach = dynamic(me, "beach", liked - 40L * 24 * 3600 * 1000);
            like(beach, sam, liked);
        }
        ZanActivity likes = open(ZanActivity.class);
        ListView rows = likes.findViewById(R.id.lv);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        // The expected times use this pattern with Locale.CHINA in the default time zone, so the
        // screen's own formatting must match both.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        assertEquals("Sam " + format.format(new Date(liked)) + " Rae " + format.format(new Date(beach.ctime)) + " beach",
                text(row, R.id.tv_name) + " " + text(row, R.id.time) + " " + text(row, R.id.tv_name_little) + " "
                        + text(row, R.id.tv_time_little) + " " + text(row, R.id.tv_msg));
        rows.performItemClick(row, 0, 0);
        Intent details = started(likes);
        assertEquals(GroundDetilesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(beach.id, details.getStringExtra("id"));
    }

    /**
     * Eleven mentions fill one page of 10 and one of 1; a third pull only brings the end-of-data
     * toast, and the first row is the newest mention.
     */
    @Test
    public void atMeListsPageByPageUntilTheEnd() {
        Store.User me = Harness.signedIn("13500000091", "Tom", "m");
        Store.User una = user("13500000092", "Una");
        Store.Dynamic last = null;
        synchronized (store) {
            // Times rise by 60000 ms per item, so last, at i = 10, is 600000 ms after the first
            // and the newest.
            for (int i = 0; i < 11; i++) {
                last = dynamic(una, "@Tom " + i, 1577836800000L + i * 60000L);
                last.atters.add(me.uid);
            }
        }
        MineAiteActivity aite = open(MineAiteActivity.class);
        ListView rows = aite.findViewById(R.id.lv);
        // The first page holds 10 rows; the first pull adds the eleventh.
        waitFor(() -> rows.getAdapter().getCount() == 10);
        pullUp(aite, rows);
        waitFor(() -> rows.getAdapter().getCount() == 11);
        pullUp(aite, rows);
        waitForToast("已无更多数据");

        // Row 0 must be the newest, since its goto button is expected to open last.id.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.bt_goto).performClick();
        assertEquals(last.id, started(aite).getStringExtra("id"));
    }

    /**
     * A comment on my dynamic is listed with its dynamic and answered from the reply screen; the
     * answer is stored as mine to Wes on Wes's comment and appears in Wes's own list.
     */
    @Test
    public void commentsReceivedAreAnsweredAndTheAnswerReachesTheCommenter() {
        Store.User me = Harness.signedIn("13500000101", "Vic", "m");
        Store.User wes = user("13500000102", "Wes");
        Store.Dynamic rain;
        Store.Comment wet;
        synchronized (store) {
            rain = dynamic(me, "rain", 0);
            wet = comment(wes, rain, "so wet");
        }
        DiscussActivity comments = open(DiscussActivity.class);
        ListView rows = comments.findViewById(R.id.lv);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        // The row shows the commenter, the comment text and the title of the commented dynamic.
        assertEquals("Wes so wet rain", text(row, R.id.tv_name) + " " + text(row, R.id.tv_huifu) + " " + text(row, R.id.tv_msg));
        row.findViewById(R.id.ll_dynamic).performClick();
        assertEquals(rain.id, started(comments).getStringExtra("id"));
        row.findViewById(R.id.bt_goto).performClick();
        // The reply screen is built from the intent the goto button started, so it replies to the
        // comment that row carries.
        DiscussSomeBodyActivity reply = Robolectric.buildActivity(DiscussSomeBodyActivity.class, started(comments)).setup().get();
        click(reply, R.id.tv_save);
        waitForToast("回复不能为空哦");
        type(reply, R.id.et_msg, "yes");
        click(reply, R.id.tv_save);
        waitForToast("回复成功");
        Store.Comment answer = null;
        // The answer is taken to be the last comment the map's iteration yields.
        for (Store.Comment c : store.comments.values()) {
            answer = c;
        }
        assertEquals(me.uid + " " + wes.uid + " " + wet.id, answer.uid + " " + answer.tuid + " " + answer.fid);

        // Switching to Wes, his comment list should show Vic's reply as its only row.
        Harness.signedIn("13500000102", "Wes", "m");
        DiscussActivity theirs = open(DiscussActivity.class);
        ListView theirRows = theirs.findViewById(R.id.lv);
        waitFor(() -> theirRows.getAdapter().getCount() == 1);
        assertEquals("Vic yes", text(theirRows.getAdapter().getView(0, null, theirRows), R.id.tv_name) + " "
                + text(theirRows.getAdapter().getView(0, null, theirRows), R.id.tv_huifu));
    }

    /**
     * Ten likes, mentions and requests each fill exactly one page; once the backend is stopped, a
     * load-more on each list and on the home page's dynamics shows the failure footer and keeps
     * the 10 rows.
     */
    @Test
    public void aLoadMoreThatFailsKeepsTheRowsAndEnds() {
        Store.User me = Harness.signedIn("13500000111", "Xia", "f");
        Store.User yan = user("13500000112", "Yan");
        synchronized (store) {
            for (int i = 0; i < 10; i++) {
                like(dynamic(me, "mine " + i, 0), yan, System.currentTimeMillis());
                dynamic(yan, "@Xia " + i, 0).atters.add(me.uid);
                request(yan, me);
            }
        }
        // All three screens stay open together so each can be pulled again after the backend
        // stops.
        List<Activity> screens = Arrays.asList(open(ZanActivity.class), open(MineAiteActivity.class), open(NewFriendListActivity.class));
        for (Activity screen : screens) {
            ListView rows = screen.findViewById(R.id.lv);
            waitFor(() -> rows.getAdapter().getCount() == 10);
        }
        RecyclerView dynamics = open(FriendHomePageActivity.class, "fuid", yan.uid).findViewById(R.id.lv);
        waitFor(() -> dynamics.getAdapter().getItemCount() == 10);
        // Stopped only after all first pages have loaded, so only the next-page requests run
        // without a backend.
        Backend.stop();
        for (Activity screen : screens) {
            ListView rows = screen.findViewById(R.id.lv);
            pullUp(screen, rows);
            // footer() reads the load-more footer's text, which must become the failure label.
            waitFor(() -> "加载失败".equals(footer(rows)));
            assertEquals(screen.getClass().getSimpleName(), 10, rows.getAdapter().getCount());
        }
        // The RecyclerView is scrolled to its last item so the drag on its parent layout counts as
        // pulling past the end.
        dynamics.scrollToPosition(9);
        pullUp((View) dynamics.getParent());
        waitFor(() -> "加载失败".equals(footer(dynamics)));
        assertEquals(10, dynamics.getAdapter().getItemCount());
    }

    // ---- set-up and helpers ----

    private Store.User user(String phone, String nickname) {
        // Every other user is made through Harness.other with "f" as the third argument.
        return Harness.other(phone, nickname, "f");
    }

    /**
     * Adds each uid to the other's set under the store lock, so the friendship is two-way.
     */
    private void friends(Store.User a, Store.User b) {
        synchronized (store) {
            store.friendsOf(a.uid).add(b.uid);
            store.friendsOf(b.uid).add(a.uid);
        }
    }

    /**
     * Takes no lock itself; the tests call it inside synchronized (store).
     */
    private void request(Store.User from, Store.User to) {
        Store.FriendRequest r = new Store.FriendRequest();
        r.from = from.uid;
        r.to = to.uid;
        r.ctime = System.currentTimeMillis();
        store.friendRequests.add(r);
    }

    /**
     * A ctime of 0 means the current time; ids are "m" plus the current count, so the first three
     * are "m0", "m1" and "m2", unique while nothing is removed.
     */
    private Store.Dynamic dynamic(Store.User author, String title, long ctime) {
        Store.Dynamic d = new Store.Dynamic();
        d.id = "m" + store.dynamics.size();
        d.uid = author.uid;
        d.title = title;
        d.ctime = ctime == 0 ? System.currentTimeMillis() : ctime;
        store.dynamics.put(d.id, d);
        return d;
    }

    /**
     * Adds the liker to likes and keeps the like time under the liker's uid in likeTimes; it takes
     * no lock, so callers hold the store.
     */
    private static void like(Store.Dynamic d, Store.User liker, long time) {
        d.likes.add(liker.uid);
        d.likeTimes.put(liker.uid, time);
    }

    /**
     * Ids are "mc" plus the current count, and did ties the comment to the dynamic's id.
     */
    private Store.Comment comment(Store.User author, Store.Dynamic d, String text) {
        Store.Comment c = new Store.Comment();
        c.id = "mc" + store.comments.size();
        c.did = d.id;
        c.uid = author.uid;
        c.text = text;
        c.ctime = System.currentTimeMillis();
        store.comments.put(c.id, c);
        return c;
    }

    /** Sends through the IM kit as that user, then gives the device back to the signed-in one. */
    private static void send(Store.User from, Conversation.ConversationType type, String targetId, MessageContent content) {
        // The kit sends as whichever uid is current, so it is switched to the sender first.
        RongIMClient.getInstance().setCurrentUserId(from.uid);
        // An error callback throws AssertionError carrying the error code; the attach and success
        // callbacks do nothing.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode);
            }
        });
        // Restores the IM user to the uid kept in preferences, which is the signed-in user.
        RongIMClient.getInstance().setCurrentUserId(SharedPreferenceHelper.getUid());
    }

    private static Conversation conversation(String targetId) {
        // The one-element array lets the anonymous callback hand back its result; it stays null if
        // onSuccess has not run by the return, including on error.
        final Conversation[] found = new Conversation[1];
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                found[0] = conversation;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return found[0];
    }

    /**
     * The dialog with a positive button is found by shown(), its first EditText gets the name, and
     * idling the main looper runs the work the confirm tap posted.
     */
    private static void rename(FriendSettingActivity settings, String name) {
        click(settings, R.id.rl_set_nickname);
        AlertDialog dialog = (AlertDialog) shown(android.R.id.button1);
        editText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order, returning the first EditText found, or null when the tree holds
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last dialog shown that holds this view and still shows. */
    private static Dialog shown(int id) {
        Dialog found = null;
        // Later matches overwrite earlier ones, so the last showing dialog holding the id wins;
        // null when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Accepts ("2") or refuses ("3") the request of that user, as the list's presenter sends it. */

    /** A finger dragging the list's refresh layout up from the end of the list: load more. */
    private static void pullUp(Activity activity, ListView list) {
        // Selecting the last row brings the list's end into view, so the drag below counts as a
        // load-more.
        list.setSelection(list.getAdapter().getCount() - 1);
        pullUp(activity.findViewById(R.id.smartRefreshLayout));
    }

    /** A finger dragging a refresh layout up: load more, once its content shows its end. */
    private static void pullUp(View layout) {
        // Idling before the drag runs pending layout, so width and height are measured; idling
        // after runs the work the release posted.
        shadowOf(Looper.getMainLooper()).idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // 50 dp in pixels: at density 2.0, 100 px per step, so eight moves drag 800 px up from the
        // centre; every event shares time t.
        float step = 50 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 8 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number a badge of the message tab shows. */
    private static int badge(MessageFragment tab, String name) throws Exception {
        // A missing field throws NoSuchFieldException, and getInt needs "number" to be an int
        // field of the badge view's class.
        Field badge = MessageFragment.class.getDeclaredField(name);
        badge.setAccessible(true);
        Object view = badge.get(tab);
        Field number = view.getClass().getDeclaredField("number");
        number.setAccessible(true);
        return number.getInt(view);
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as key, value pairs: ("fuid", uid) puts one extra; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of a view's TextViews, in order, joined by "|"; a list's rows come from its adapter. */
    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // ListView is checked before ViewGroup because it is one; its rows come from the adapter
        // with a null convertView, so rows not laid out are still read.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), texts);
            }
        } else if (view instanceof TextView) {
            // Only visible, non-empty texts are kept, and any TextView subclass, an EditText or
            // Button too, counts.
            if (view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
