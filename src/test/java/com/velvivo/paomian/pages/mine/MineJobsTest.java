/*
 * Robolectric tests that drive the mine tab and the screens it opens, against a local Backend
 * whose Store each test seeds and then inspects. Each test fills backend.store with users,
 * dynamics, credit records or gifts, and starts a screen, often from the intent the tab itself
 * started. It then taps views through the Harness helpers and asserts both the text on screen and
 * the store's state afterwards. The backend field is shared state that changes during a test:
 * failToLoadMore and comeBack replace it after Backend.stop(), so later seeding must go through
 * the field and never through an older reference.
 */
package com.velvivo.paomian.pages.mine;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.footer;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.text;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.h5.WebActivity;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.main.shopping.activity.ShoppingActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.bean.SignBean;
import com.velvivo.paomian.pages.mine.credit.activity.CreditCenterActivity;
import com.velvivo.paomian.pages.mine.credit.fragment.DeductionFragment;
import com.velvivo.paomian.pages.mine.credit.fragment.PlusScorsFragment;
import com.velvivo.paomian.pages.mine.editInfo.ChangeNickNameActivty;
import com.velvivo.paomian.pages.mine.editInfo.EditInfoActivity;
import com.velvivo.paomian.pages.mine.editInfo.settag.activity.EditTagActivity;
import com.velvivo.paomian.pages.mine.fragment.MineFragment;
import com.velvivo.paomian.pages.mine.fragment.adapter.SignGiftRecyleViewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.MineHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.MineDynamicListviewAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.DataFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.DynamicFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.MinePhotoWallFragment;
import com.velvivo.paomian.pages.mine.friendlist.activity.FriendFollowFansListActivity;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FansListFrgment;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FriendListFrgment;
import com.velvivo.paomian.pages.mine.giftscenter.activity.BindCardActivity;
import com.velvivo.paomian.pages.mine.giftscenter.activity.CashRecordActivity;
import com.velvivo.paomian.pages.mine.giftscenter.activity.GetCashActivity;
import com.velvivo.paomian.pages.mine.giftscenter.activity.GiftsCenterActivity;
import com.velvivo.paomian.pages.mine.giftscenter.fragment.HaveGiftsFragment;
import com.velvivo.paomian.pages.mine.giftscenter.fragment.SendGiftsFragment;
import com.velvivo.paomian.pages.mine.menberservice.activity.MemberServiceActivity;
import com.velvivo.paomian.pages.mine.mineDynamic.MineDynamicActivity;
import com.velvivo.paomian.pages.mine.recommendbind.activity.RecommendBindPeopleActivity;
import com.velvivo.paomian.pages.mine.setting.activity.SettingActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import backend.Backend;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * The jobs of the mine tab, each from the tap to what the screen shows, against the backend
 * stand-in; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Replaced whenever the backend is restarted; credit, dynamic and give always write into the
     * instance held at the time of the call.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Taken from Harness before every test, so the seeding helpers have a store to write into.
        backend = backend();
    }

    /** Starts the screen as the intent asks (an intent naming a screen must name this one). */
    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // A null intent, as from open, or one without a component skips the check; otherwise a tap
        // that started a different screen fails here rather than later.
        if (intent != null && intent.getComponent() != null) {
            assertEquals(cls.getName(), intent.getComponent().getClassName());
        }
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs work the screen posted, such as first loads and layout.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // With a null intent the screen gets no extras, as when it is started without any.
        return start(cls, null).get();
    }

    /** Waits until the latest dialog shown holds the view, and returns it. */
    private static Dialog dialogWith(int id) {
        // All three conditions are rechecked on each poll, because an earlier dialog stays the
        // latest until the new one shows; the view id tells dialogs apart, e.g. the sign-in sheet
        // with bt_sign from the success sheet with tv_pay_type.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling after the click lets handlers that the click posted finish before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a page of a tabbed screen. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Takes the first attached fragment of the class; a page the pager has not created yet
        // fails with an AssertionError naming the class.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static String row(AdapterView<?> list, int position, int id) {
        // Passing a null convertView makes the adapter build the row afresh, so the text reflects
        // its data at that position and not a recycled view on screen.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /** The mine tab as the main screen hosts it. */
    private static FragmentActivity mineTab() {
        FragmentActivity host = open(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its views exist by the time the host is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Taps an entry of the mine tab: the screen it starts. */
    private static Intent tapInMineTab(int id) {
        FragmentActivity tab = mineTab();
        click(tab, id);
        // The returned intent is usually handed to start, which checks that it names the expected
        // screen.
        return started(tab);
    }

    /** Another registered user; the device stays signed in as it was. */
    private Store.User other(String phone, String nickname) {
        // Every such user is registered with sex "m".
        return Harness.other(phone, nickname, "m");
    }

    private static SignBean.ListBean day(Dialog gifts, int position) {
        RecyclerView days = gifts.findViewById(R.id.rcv);
        // The bean's isSelect flag marks a day already signed, which the sign-in test reads for
        // day 0.
        return (SignBean.ListBean) ((SignGiftRecyleViewAdapter) days.getAdapter()).getItem(position);
    }

    /**
     * fen is signed: negative records feed the deduction page and positive ones the plus page, as
     * the credit test shows with -30 and +2.
     */
    private void credit(Store.User user, String type, int fen) {
        Store.CreditRecord record = new Store.CreditRecord();
        record.uid = user.uid;
        record.type = type;
        record.fen = fen;
        record.ctime = System.currentTimeMillis();
        // Records are appended in insertion order, with ctime taken from the wall clock.
        backend.store.creditRecords.add(record);
    }

    @Test
    public void mineTabShowsTheProfileAndSignsInOnceADay() {
        Store.User fan = other("13400000003", "粉丝");
        Store.User me = signedIn("13400000001", "小签", "m");
        me.money = 12;
        // follows maps a follower's uid to the uids they follow; fan following me makes the fans
        // count 1.
        backend.store.follows.put(fan.uid, new LinkedHashSet<>(Collections.singleton(me.uid)));
        FragmentActivity tab = mineTab();
        // The profile arrives asynchronously, so this waits on the name before checking the other
        // fields at once.
        waitFor(() -> "小签".equals(text(tab, R.id.tv_name)));
        assertEquals("12M币", text(tab, R.id.tv_money));
        assertEquals("1", text(tab, R.id.tv_fans));
        assertEquals("积分: 0", text(tab, R.id.tv_score));

        click(tab, R.id.iv_sign);
        Dialog gifts = dialogWith(R.id.bt_sign);
        // Day 0 is unselected before signing and selected after it.
        assertFalse(day(gifts, 0).isSelect());
        tap(gifts, R.id.bt_sign);
        Dialog success = dialogWith(R.id.tv_pay_type);
        assertEquals("5积分", text(success, R.id.tv_pay_type));
        // A successful sign adds 5 to jifen in the store, matching the "5积分" shown in the success
        // sheet.
        assertEquals(5, me.jifen);
        tap(success, R.id.bt_enter);

        click(tab, R.id.iv_sign);
        gifts = dialogWith(R.id.bt_sign);
        assertTrue(day(gifts, 0).isSelect());
        // A second sign on the same day shows a toast and leaves jifen at 5.
        tap(gifts, R.id.bt_sign);
        waitForToast("今天已签到过了哦");
        assertEquals(5, me.jifen);
    }


    @Test
    public void editInfoSavesEachPickerAndTheAvatar() throws IOException {
        Store.User me = signedIn("13400000011", "资料", "m");
        // Granting these up front keeps the avatar and picker flows from stopping at runtime
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditInfoActivity edit = start(EditInfoActivity.class, tapInMineTab(R.id.tv_edit)).get();
        waitFor(() -> "资料".equals(text(edit, R.id.tv_nick_name)));

        // an untouched wheel saves the row it shows, not the last picker's value
        click(edit, R.id.rl_age);
        // Confirming each wheel without scrolling saves its first row: 19 years, 141 cm, 31 kg.
        tap(dialogWith(R.id.wheellist), R.id.bt_enter);
        waitFor(() -> "19岁".equals(text(edit, R.id.tv_age)));
        click(edit, R.id.rl_tall);
        tap(dialogWith(R.id.wheellist), R.id.bt_enter);
        waitFor(() -> "141cm".equals(text(edit, R.id.tv_tall)));
        click(edit, R.id.rl_weight);
        tap(dialogWith(R.id.wheellist), R.id.bt_enter);
        waitFor(() -> "31kg".equals(text(edit, R.id.tv_weight)));

        click(edit, R.id.rl_address);
        // The address picker is two list dialogs in a row: item 4 of the first, then item 1 of the
        // one that replaces it, which gives 唐山市.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> "唐山市".equals(text(edit, R.id.tv_address)));

        click(edit, R.id.rl_love_type);
        tap(dialogWith(R.id.wheellist), R.id.bt_enter);
        waitFor(() -> "单身".equals(text(edit, R.id.tv_love_type)));

        click(edit, R.id.ll_iv);
        // The avatar tap starts a content picker, possibly from posted work, so the test waits for
        // it.
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent pick = started(edit);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("head", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A three-byte temporary PNG comes back as the picker's result through a file Uri, which
        // starts the upload.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The uploaded object's key begins with a prefix built from the uid, and the store saves
        // it as avatarurl.
        waitFor(() -> me.avatarurl.startsWith("user/icon/uid-" + me.uid + "/"));
        assertTrue(backend.objectUrl(me.avatarurl).startsWith("http://127.0.0.1"));

        click(edit, R.id.rl_nick_name);
        // The nickname row passes the current name as the "nickname" extra, the same extra
        // nicknameIsOneToTenCharacters starts the editor with.
        assertEquals("资料", started(edit).getStringExtra("nickname"));
    }

    @Test
    public void editTagsSavesTheChosenTagsAndEmotion() {
        Store.User me = signedIn("13400000013", "标签", "m");
        me.tags.add("2");
        // Preset tag "2" and emotion "1" are what the screen must show as already selected.
        me.emotion = "1";
        EditInfoActivity info = start(EditInfoActivity.class, tapInMineTab(R.id.tv_edit)).get();
        click(info, R.id.rl_tag);
        EditTagActivity edit = start(EditTagActivity.class, started(info)).get();
        click(edit, R.id.bt_next);
        // Pressing next straight away shows the incomplete-tags toast and keeps the screen open.
        waitForToast("请完善您的标签哦");
        ViewGroup tags = edit.findViewById(R.id.flowlayout_tag);
        ViewGroup emotions = edit.findViewById(R.id.flowlayout_sex);
        // The backend supplies 10 tags and 4 emotions.
        waitFor(() -> tags.getChildCount() == 10 && emotions.getChildCount() == 4);
        // the user's own tags and emotion show selected
        waitFor(() -> tags.getChildAt(1).isSelected() && emotions.getChildAt(0).isSelected());
        // Child index i stands for id i+1: index 1 is preselected as "2", and tapping 0 and 2 adds
        // "1" and "3", giving [1, 2, 3]. Tapping emotion index 1 sets "2" in place of "1".
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        emotions.getChildAt(1).performClick();
        click(edit, R.id.bt_next);
        waitFor(edit::isFinishing);
        // Saving writes both into the store and finishes the screen.
        assertEquals(Arrays.asList("1", "2", "3"), me.tags);
        assertEquals("2", me.emotion);
    }

    @Test
    public void homePageShowsMyDataDynamicsAndPhotoWall() {
        Store.User me = signedIn("13400000061", "主页", "m");
        me.height = "175";
        me.weight = "65";
        me.emotion = "2";
        // Two tag ids are set here, and the data page's tag grid shows exactly two cells.
        me.tags = Arrays.asList("1", "3");
        me.photos.add("wall/1.png");
        // Only this dynamic carries a picture; the list shows it at row 1, below "第一条".
        dynamic(me, "有图").picurl.add("dynamic/1.png");
        dynamic(me, "第一条");
        MineHomePageActivity home = start(MineHomePageActivity.class, tapInMineTab(R.id.civ_head)).get();
        waitFor(() -> "主页".equals(text(home, R.id.tv_name)));
        View data = page(home, DataFragment.class);
        // Height and weight get their units, and emotion "2" is shown as 恋爱中.
        waitFor(() -> "身高： 175cm  体重：65kg   感情：恋爱中".equals(text(data, R.id.tv_info)));
        assertEquals(2, ((GridView) data.findViewById(R.id.gv)).getAdapter().getCount());
        RecyclerView dynamics = page(home, DynamicFragment.class).findViewById(R.id.lv);
        // Row 0 is the empty placeholder type until the dynamics load.
        waitFor(() -> dynamics.getAdapter().getItemViewType(0) != MineDynamicListviewAdapter.VIEW_TYPE_EMPTY);
        assertEquals("第一条", text(item(dynamics, 0), R.id.tv_message));
        // a row that showed pictures, bound again to a dynamic without, shows none
        RecyclerView.Adapter adapter = dynamics.getAdapter();
        // A single holder is bound first to the row with a picture and then to the row without, as
        // a recycled row would be; the picture list must go from one child to none.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(dynamics, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        ViewGroup pictures = holder.itemView.findViewById(R.id.rv);
        assertEquals(1, pictures.getChildCount());
        adapter.bindViewHolder(holder, 0);
        assertEquals(0, pictures.getChildCount());
        View photos = page(home, MinePhotoWallFragment.class);
        GridView wall = photos.findViewById(R.id.gv_photo);
        waitFor(() -> wall.getAdapter().getCount() == 1);
        // a refresh that finds the wall emptied empties the grid
        me.photos.clear();
        // Pulling down refreshes the wall from the store, which is now empty.
        pull(wall, false);
        waitFor(() -> photos.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // The grid is cleared as well as the empty view being shown.
        assertEquals(0, wall.getCount());
    }

    @Test
    public void myDynamicsDeletesOne() {
        Store.User me = signedIn("13400000062", "动态", "f");
        Store.Dynamic kept = dynamic(me, "留下");
        Store.Dynamic gone = dynamic(me, "删掉");
        MineDynamicActivity mine = start(MineDynamicActivity.class, tapInMineTab(R.id.rl_mine_type)).get();
        RecyclerView list = mine.findViewById(R.id.lv);
        // Waiting on the laid-out child count too ensures getChildAt(0) exists.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The dynamic added last, 删掉, is the first row.
        assertEquals("删掉", text(list.getChildAt(0), R.id.tv_message));
        list.getChildAt(0).findViewById(R.id.rl_dialog).performClick();
        // The row's menu shows as a popup window, taken from the application shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("删除动态", text(sheet.getContentView(), R.id.three));
        sheet.getContentView().findViewById(R.id.three).performClick();
        waitForToast("删除成功");
        // Only the chosen id leaves the store, and the adapter drops to one row.
        assertFalse(backend.store.dynamics.containsKey(gone.id));
        assertTrue(backend.store.dynamics.containsKey(kept.id));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void dynamicsKeepTheirRowsAndPageWhenMoreFailToLoad() {
        Store.User me = signedIn("13400000063", "翻页", "m");
        // Ten dynamics fill exactly one page; an eleventh lands on the next.
        for (int i = 0; i < 10; i++) {
            dynamic(me, "第" + i + "条");
        }
        // The same user's dynamics are shown by two screens, the home page tab and my dynamics,
        // and both are put through the failed load.
        RecyclerView onHome = page(open(MineHomePageActivity.class), DynamicFragment.class).findViewById(R.id.lv);
        RecyclerView mine = open(MineDynamicActivity.class).findViewById(R.id.lv);
        waitFor(() -> onHome.getAdapter().getItemCount() == 10 && mine.getAdapter().getItemCount() == 10);
        failToLoadMore(onHome, mine);
        // A failed load-more keeps the rows already shown.
        assertEquals(10, onHome.getAdapter().getItemCount());
        assertEquals(10, mine.getAdapter().getItemCount());
        // the restarted stand-in knows the user anew, with an eleventh dynamic on the next page
        me = signedIn("13400000063", "翻页", "m");
        for (int i = 0; i < 11; i++) {
            dynamic(me, "第" + i + "条");
        }
        pull(onHome, true);
        pull(mine, true);
        // Reaching 11 means the next pull asked for page two: the failed attempt did not move the
        // page on.
        waitFor(() -> onHome.getAdapter().getItemCount() == 11 && mine.getAdapter().getItemCount() == 11);
    }

    /** Pulls each list for more while the stand-in is down, until each has shown its failure; then restarts it. */
    private void failToLoadMore(View... lists) {
        // Backend.stop is static and acts on whichever backend is running.
        Backend.stop();
        // The toast count is taken first, so the wait below counts exactly one new failure toast
        // per list.
        int toasts = ShadowToast.shownToastCount();
        for (View list : lists) {
            pull(list, true);
        }
        waitFor(() -> ShadowToast.shownToastCount() == toasts + lists.length);
        // The restarted backend copies nothing from the stopped one, unlike comeBack.
        backend = backend();
    }

    /**
     * A finger pulling the refresh layout around the list up for more (the list at its end) or down
     * (the list at its top); the answer is not waited for.
     */
    private static void pull(View list, boolean up) {
        if (list instanceof RecyclerView) {
            // A RecyclerView is scrolled by a large offset to reach its end or top; list views
            // jump there with setSelection.
            list.scrollBy(0, up ? 100000 : -100000);
        } else {
            ((AbsListView) list).setSelection(up ? ((AbsListView) list).getCount() - 1 : 0);
        }
        // Idling first lets the scroll settle before the gesture starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The list's direct parent must be the refresh layout that handles the gesture.
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = up ? -1 : 1;
        // The finger goes down at the centre, moves 20 px, then 400 px, and lifts there. For
        // example, with a height of 800 and up, the path is 400, 380, 0, 0.
        float[] path = {y, y + dy * 20, y + dy * 400, y + dy * 400};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            // The first point is DOWN, the last UP and the ones between MOVE; every event shares
            // the same timestamp t.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t, action, x, path[i], 0);
            layout.dispatchTouchEvent(e);
            // Each event is recycled once dispatched.
            e.recycle();
        }
    }

    private Store.Dynamic dynamic(Store.User author, String title) {
        Store.Dynamic dynamic = new Store.Dynamic();
        // The id is built from the author's uid and the title, so a repeated title for the same
        // author would replace the earlier dynamic in the map. For example, uid 5 with 第一条 gives
        // m5-第一条; the loops use distinct titles.
        dynamic.id = "m" + author.uid + "-" + title;
        dynamic.uid = author.uid;
        dynamic.title = title;
        dynamic.ctime = System.currentTimeMillis();
        backend.store.dynamics.put(dynamic.id, dynamic);
        return dynamic;
    }

    /** A row of a recycler list, made and bound as the list would. */
    private static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The row is created with its own view type and bound, but never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void nicknameIsOneToTenCharacters() {
        Store.User me = signedIn("13400000012", "旧名", "f");
        ChangeNickNameActivty change = start(ChangeNickNameActivty.class, new Intent().putExtra("nickname", "旧名")).get();
        // A single space is rejected as empty.
        type(change, R.id.et_nick_name, " ");
        click(change, R.id.tv_save);
        waitForToast("请输入昵称");
        // Eleven characters are one too many, and the stored nickname stays unchanged.
        type(change, R.id.et_nick_name, "一二三四五六七八九十一");
        click(change, R.id.tv_save);
        waitForToast("昵称长度为1-10位");
        assertEquals("旧名", me.nickname);

        type(change, R.id.et_nick_name, "新名字");
        click(change, R.id.tv_save);
        waitForToast("修改成功");
        assertEquals("新名字", me.nickname);
        // A successful save updates both the store and the name kept in shared preferences, then
        // finishes the screen.
        assertEquals("新名字", SharedPreferenceHelper.getNickname());
        assertTrue(change.isFinishing());
    }

    @Test
    public void creditCentreBuysScoreWithMCoins() {
        Store.User me = signedIn("13400000021", "信誉", "f");
        me.money = 100;
        // A credit score of 70 is labelled 信誉一般.
        me.xy = 70;
        credit(me, "被举报", -30);
        credit(me, "每日登录", 2);
        CreditCenterActivity centre = start(CreditCenterActivity.class, tapInMineTab(R.id.rl_xingyu)).get();
        waitFor(() -> "70".equals(text(centre, R.id.tv_score)));
        assertEquals("信誉一般", text(centre, R.id.tv_type));
        ListView kou = page(centre, DeductionFragment.class).findViewById(R.id.lv);
        ListView jia = page(centre, PlusScorsFragment.class).findViewById(R.id.lv);
        waitFor(() -> kou.getAdapter().getCount() == 1 && jia.getAdapter().getCount() == 1);
        assertEquals("信誉分-30分", row(kou, 0, R.id.tv_kfds));
        assertEquals("信誉分+2分", row(jia, 0, R.id.tv_jfds));

        click(centre, R.id.bt_buy_score);
        Dialog buy = dialogWith(R.id.bt_send);
        assertEquals("M币: 100", text(buy, R.id.tv_m_money));
        // a count past 99 puts back the last one kept
        ((TextView) buy.findViewById(R.id.et_num)).setText("100");
        // The field snaps back to the value it held before "100" was typed.
        assertEquals("1", text(buy, R.id.et_num));
        ((TextView) buy.findViewById(R.id.et_num)).setText("3");
        // Buying 3 points takes the score from 70 to 73 and the coins from 100 to 70, i.e. 10 M
        // coins a point.
        tap(buy, R.id.bt_send);
        waitForToast("购买成功");
        waitFor(() -> "73".equals(text(centre, R.id.tv_score)));
        assertEquals(70, me.money);
        click(centre, R.id.bt_buy_score);
        // Reopening the dialog shows the reduced balance.
        assertEquals("M币: 70", text(dialogWith(R.id.bt_send), R.id.tv_m_money));
    }

    @Test
    public void buyingCreditWithoutTheMCoinsOffersTheShop() {
        Store.User me = signedIn("13400000022", "缺币", "m");
        // Twenty coins fall short of the 30 that 3 points cost, so the purchase is refused.
        me.money = 20;
        me.xy = 95;
        CreditCenterActivity centre = open(CreditCenterActivity.class);
        waitFor(() -> "95".equals(text(centre, R.id.tv_score)));
        click(centre, R.id.bt_buy_score);
        Dialog buy = dialogWith(R.id.bt_send);
        ((TextView) buy.findViewById(R.id.et_num)).setText("3");
        tap(buy, R.id.bt_send);
        waitForToast("M币余额不足");
        // The go button in the follow-up dialog opens the shop.
        tap(dialogWith(R.id.go), R.id.go);
        assertEquals(ShoppingActivity.class.getName(), started(centre).getComponent().getClassName());
    }

    @Test
    public void creditRecordsKeepTheirPageWhenMoreFailToLoad() {
        Store.User me = signedIn("13400000023", "翻页", "f");
        for (int i = 0; i < 10; i++) {
            // Ten records of each sign fill one page on each tab.
            credit(me, "被举报", -1);
            credit(me, "每日登录", 1);
        }
        CreditCenterActivity centre = open(CreditCenterActivity.class);
        ListView kou = page(centre, DeductionFragment.class).findViewById(R.id.lv);
        ListView jia = page(centre, PlusScorsFragment.class).findViewById(R.id.lv);
        waitFor(() -> kou.getAdapter().getCount() == 10 && jia.getAdapter().getCount() == 10);
        failToLoadMore(kou, jia);
        // the restarted stand-in knows the user anew, with an eleventh record of each on the next page
        me = signedIn("13400000023", "翻页", "f");
        for (int i = 0; i < 11; i++) {
            credit(me, "被举报", -1);
            credit(me, "每日登录", 1);
        }
        pull(kou, true);
        pull(jia, true);
        // Eleven rows on each tab show that both asked for the next page after the failure.
        waitFor(() -> kou.getAdapter().getCount() == 11 && jia.getAdapter().getCount() == 11);
    }

    @Test
    public void membershipListsThePackagesAndLeavesTheOrderUnpaid() {
        Store.User me = signedIn("13400000031", "会员", "m");
        MemberServiceActivity vip = start(MemberServiceActivity.class, tapInMineTab(R.id.rl_member)).get();
        GridView packages = vip.findViewById(R.id.gv);
        // The adapter is set only once the packages arrive, hence the null check.
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 3);
        assertEquals("开通会员  尊享特权", text(vip, R.id.tv_vip));
        assertEquals("会员 (普通用户)", text(vip, R.id.tv_name));
        // Selecting position 1 makes the order's itemId "2".
        packages.performItemClick(null, 1, 1);
        click(vip, R.id.bt_kaitong_vip);
        // With WeChat absent the payment cannot start: the order is recorded but stays unpaid, and
        // isVip stays "0".
        waitForToast("请先安装微信");
        Store.Order order = backend.store.orders.get(backend.store.orders.size() - 1);
        assertEquals(me.uid, order.uid);
        assertEquals("2", order.itemId);
        assertFalse(order.paid);
        assertEquals("0", me.isVip);
    }

    @Test
    public void friendListsSearchChatDeleteAndFollowBack() {
        Store.User zhang = other("13400000072", "张三");
        Store.User li = other("13400000073", "李四");
        Store.User fan = other("13400000074", "王五");
        Store.User me = signedIn("13400000071", "好友", "m");
        // friends maps a uid to that user's friend uids; zhang also lists me, while li does not.
        backend.store.friends.put(me.uid, new LinkedHashSet<>(Arrays.asList(zhang.uid, li.uid)));
        backend.store.friends.put(zhang.uid, new LinkedHashSet<>(Collections.singleton(me.uid)));
        backend.store.follows.put(fan.uid, new LinkedHashSet<>(Collections.singleton(me.uid)));
        ActivityController<FriendFollowFansListActivity> screen =
                start(FriendFollowFansListActivity.class, tapInMineTab(R.id.tl_friend));
        FriendFollowFansListActivity lists = screen.get();
        RecyclerView groups = page(lists, FriendListFrgment.class).findViewById(R.id.rv);
        // The outer list holds groups, each wrapping an inner ListView of rows; the two friends
        // give two groups, and the filter 张 leaves one.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        type(lists, R.id.et_search, "张");
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        ListView group = item(groups, 0).findViewById(R.id.lv);
        View row = group.getAdapter().getView(0, null, group);
        assertEquals("张三", text(row, R.id.name));
        row.findViewById(R.id.ll_friend).performClick();
        // Tapping the friend starts a chat whose Uri carries the friend's uid as targetId.
        assertEquals(zhang.uid, started(lists).getData().getQueryParameter("targetId"));
        row.findViewById(R.id.bt_delete).performClick();
        waitForToast("删除成功");
        // Deleting removes zhang only from my own friend set.
        assertFalse(backend.store.friends.get(me.uid).contains(zhang.uid));
        waitFor(() -> groups.getAdapter().getItemCount() == 0);

        ListView fans = page(lists, FansListFrgment.class).findViewById(R.id.lv);
        waitFor(() -> fans.getAdapter().getCount() == 1);
        View fanRow = fans.getAdapter().getView(0, null, fans);
        assertEquals("加关注", text(fanRow, R.id.tv_type));
        fanRow.findViewById(R.id.iv_type).performClick();
        // Tapping the fan's icon opens that fan's home page, where following them takes place.
        FriendHomePageActivity home = start(FriendHomePageActivity.class, started(lists)).get();
        waitFor(() -> "去关注".equals(text(home, R.id.tv_attitud)));
        click(home, R.id.tv_attitud);
        waitFor(() -> "已关注".equals(text(home, R.id.tv_attitud)));
        // Pausing and resuming the list reloads the fans, and the row now reads 互相关注.
        screen.pause().resume();
        waitFor(() -> fans.getAdapter().getCount() == 1 && "互相关注".equals(row(fans, 0, R.id.tv_type)));
    }

    @Test
    public void fansListPagesOnAfterANetworkFailure() {
        Store.User me = signedIn("13400000090", "粉多", "f");
        // The loop runs i from 10 to 20, giving eleven fans: ten fill the first page and one goes
        // to the next.
        for (int i = 10; i < 21; i++) {
            backend.store.follows.put(other("134000009" + i, "粉丝" + i).uid, new LinkedHashSet<>(Collections.singleton(me.uid)));
        }
        FriendFollowFansListActivity lists = start(FriendFollowFansListActivity.class, null).get();
        ListView fans = page(lists, FansListFrgment.class).findViewById(R.id.lv);
        waitFor(() -> fans.getAdapter().getCount() == 10);
        Backend.stop();
        pull(fans, true);
        // A failed load-more shows its failure in the list footer.
        waitFor(() -> "加载失败".equals(footer(fans)));
        // comeBack keeps the users and follows, so the eleventh fan can still be found.
        comeBack();
        pull(fans, true);
        waitFor(() -> fans.getAdapter().getCount() == 11);
        // A pull down empties the list at once and then reloads the first page of 10.
        pull(fans, false);
        assertEquals(0, fans.getCount());
        waitFor(() -> fans.getAdapter().getCount() == 10);

        Backend.stop();
        // A new screen is started while the backend is down.
        lists = start(FriendFollowFansListActivity.class, null).get();
        pull(page(lists, FansListFrgment.class).findViewById(R.id.lv), true);
        // Pulling for more on it shows the no-more-data toast, read at once without waiting.
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
    }

    /** The stand-in back after a network failure, holding the users, follows and gifts it held. */
    private void comeBack() {
        // Only users, follows and gifts are copied across; dynamics, credit records, friends and
        // orders start empty.
        Backend again = backend();
        again.store.users.putAll(backend.store.users);
        again.store.follows.putAll(backend.store.follows);
        again.store.giftsGiven.addAll(backend.store.giftsGiven);
        // Later seeding and assertions go to the new instance.
        backend = again;
    }

    @Test
    public void giftsCentreListsGiftsAndCashesOutTheHonourValue() {
        Store.User fan = other("13400000042", "送礼人");
        Store.User me = signedIn("13400000041", "收礼", "f");
        give(fan, me);
        // One gift goes each way, so each tab has one row.
        give(me, fan);
        me.cjValue = 300;
        GiftsCenterActivity centre = start(GiftsCenterActivity.class, tapInMineTab(R.id.rl_gift)).get();
        ListView received = page(centre, HaveGiftsFragment.class).findViewById(R.id.Listview);
        ListView sent = page(centre, SendGiftsFragment.class).findViewById(R.id.Listview);
        waitFor(() -> received.getAdapter().getCount() == 1 && sent.getAdapter().getCount() == 1);
        assertEquals("送礼人", row(received, 0, R.id.tv_name));
        // Each gift row shows its number as x5.
        assertEquals("x5", row(received, 0, R.id.tv_gift_num));
        // The sent tab shows the recipient, who here is the same user as the sender of the
        // received gift.
        assertEquals("送礼人", row(sent, 0, R.id.tv_name));
        click(centre, R.id.tv_save);
        ActivityController<GetCashActivity> screen = start(GetCashActivity.class, started(centre));
        GetCashActivity cash = screen.get();
        waitFor(() -> "可提现荣耀值  300".equals(text(cash, R.id.tv_honur)));
        assertEquals("点击绑定银行卡", text(cash, R.id.tv_bank_name));
        click(cash, R.id.bt_cash);
        // Cashing out is refused until a card is bound.
        waitForToast("请先绑定提现银行卡哦");
        click(cash, R.id.ll_bind_card);
        BindCardActivity bind = start(BindCardActivity.class, started(cash)).get();
        type(bind, R.id.et_xm, "收礼");
        type(bind, R.id.et_card, "6222020200112233445");
        type(bind, R.id.et_open_bank, "上海分行");
        type(bind, R.id.et_bank_name, "工商银行");
        click(bind, R.id.bt_enter);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());

        // Resuming the cash screen reloads it and shows the newly bound card.
        screen.pause().resume();
        waitFor(() -> "工商银行   6222020200112233445".equals(text(cash, R.id.tv_bank_name)));
        AdapterView<?> options = cash.findViewById(R.id.gv);
        // Option 1 takes 200 honour: the value falls from 300 to 100, and the record reads 160
        // yuan under review.
        options.performItemClick(null, 1, 1);
        click(cash, R.id.bt_cash);
        waitForToast("提现申请已提交");
        waitFor(() -> "可提现荣耀值  100".equals(text(cash, R.id.tv_honur)));
        click(cash, R.id.tv_save);
        ListView record = start(CashRecordActivity.class, started(cash)).get().findViewById(R.id.lv);
        waitFor(() -> record.getAdapter().getCount() == 1);
        assertTrue(((String) record.getAdapter().getItem(0)).endsWith("提现160元   审核中"));
    }

    @Test
    public void giftsCentrePagesOnAfterANetworkFailure() {
        Store.User fan = other("13400000044", "送礼人");
        Store.User me = signedIn("13400000043", "收礼", "f");
        // Eleven gifts give one full page plus one on the next.
        for (int i = 0; i < 11; i++) {
            give(fan, me);
        }
        GiftsCenterActivity centre = start(GiftsCenterActivity.class, null).get();
        ListView received = page(centre, HaveGiftsFragment.class).findViewById(R.id.Listview);
        waitFor(() -> received.getAdapter().getCount() == 10);
        // A pull down empties the list at once, then reloads the first 10.
        pull(received, false);
        assertEquals(0, received.getCount());
        waitFor(() -> received.getAdapter().getCount() == 10);
        Backend.stop();
        pull(received, true);
        waitFor(() -> "加载失败".equals(footer(received)));
        // A failed load-more keeps the ten rows.
        assertEquals(10, received.getAdapter().getCount());
        // The restored backend still holds the gifts, so the eleventh row loads.
        comeBack();
        pull(received, true);
        waitFor(() -> received.getAdapter().getCount() == 11);

        Backend.stop();
        // A new screen is started with the backend down.
        centre = start(GiftsCenterActivity.class, null).get();
        pull(page(centre, HaveGiftsFragment.class).findViewById(R.id.Listview), true);
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
        click(centre, R.id.tv_save);
        GetCashActivity cash = start(GetCashActivity.class, started(centre)).get();
        click(cash, R.id.bt_cash);
        // With no card info loaded, the cash button gives the bind-card toast.
        assertEquals("请先绑定提现银行卡哦", ShadowToast.getTextOfLatestToast());
    }

    private void give(Store.User from, Store.User to) {
        Store.GiftGiven given = new Store.GiftGiven();
        given.from = from.uid;
        given.to = to.uid;
        // Every gift has gid 2 and number 5, the x5 shown on the gift rows.
        given.gid = 2;
        given.number = 5;
        given.ctime = System.currentTimeMillis();
        backend.store.giftsGiven.add(given);
    }


    @Test
    public void bindsARecommenderOnce() {
        Store.User proxy = other("13400000052", "推荐人");
        Store.User me = signedIn("13400000051", "新人", "f");
        RecommendBindPeopleActivity bind = start(RecommendBindPeopleActivity.class, tapInMineTab(R.id.rl_binding)).get();
        // An id that matches no user is rejected.
        type(bind, R.id.et_recommend, "999999");
        click(bind, R.id.bt_bind);
        waitForToast("推荐人不存在");
        type(bind, R.id.et_recommend, proxy.uid);
        click(bind, R.id.bt_bind);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        // Binding stores the recommender's uid as proxyId.
        assertEquals(proxy.uid, me.proxyId);
        FragmentActivity tab = mineTab();
        waitFor(() -> "新人".equals(text(tab, R.id.tv_name)));
        click(tab, R.id.rl_binding);
        // Once bound, the tab's binding entry shows a toast instead of the bind screen.
        waitForToast("您已经绑定过了哦");
    }

    @Test
    public void contactPageAndLogOut() {
        signedIn("13400000053", "设置", "m");
        FragmentActivity tab = mineTab();
        click(tab, R.id.rl_phone);
        WebActivity web = start(WebActivity.class, started(tab)).get();
        // The contact entry opens the web screen titled 联系我们.
        waitFor(() -> "联系我们".equals(text(web, R.id.tv_title)));

        click(tab, R.id.rl_setting);
        SettingActivity settings = start(SettingActivity.class, started(tab)).get();
        click(settings, R.id.bt_logout);
        // Logging out sets the token and uid to empty strings, starts the login screen and
        // finishes settings.
        assertEquals("", SharedPreferenceHelper.getToken());
        assertEquals("", SharedPreferenceHelper.getUid());
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
