/*
 * Robolectric tests of the main screen, the home tab's lists and its shortcuts, each run against
 * the test backend reached through Harness. A test seeds users, visits, requests or orders in
 * backend().store under its monitor, sets preferences or the device location, opens screens with
 * Home.open and polls with waitFor until the screen or the store shows the answer. Paging and
 * refresh are driven through Home.loadMore and Home.refresh; failures are made by stopping the
 * backend, and each such test brings it back in a finally block so the tests after it still find
 * it running.
 */
package com.velvivo.paomian.pages.main;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static com.velvivo.paomian.pages.main.Home.fragment;
import static com.velvivo.paomian.pages.main.Home.open;
import static com.velvivo.paomian.pages.main.Home.other;
import static com.velvivo.paomian.pages.main.Home.rows;
import static com.velvivo.paomian.pages.main.Home.tapToHomePage;
import static com.velvivo.paomian.pages.main.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.pages.main.black.activity.BlackActivity;
import com.velvivo.paomian.pages.main.fragment.Mainfragment;
import com.velvivo.paomian.pages.main.game.GameActivity;
import com.velvivo.paomian.pages.main.nearpeople.fragment.NearPeopleFragment;
import com.velvivo.paomian.pages.main.ranking.glory.fragment.GloryFragment;
import com.velvivo.paomian.pages.main.recommendwall.fragment.RecommendWallFragment;
import com.velvivo.paomian.pages.main.searchfriend.activity.SearchFriendActivity;
import com.velvivo.paomian.pages.main.shopping.activity.ShoppingActivity;
import com.velvivo.paomian.pages.main.wholookme.activity.WhoLookMeActivity;
import com.velvivo.paomian.pages.main.wholookme.minestep.MineStepFragment;
import com.velvivo.paomian.pages.main.wholookme.wholookme.fragment.WhoLookMeFragment;
import com.velvivo.paomian.pages.message.activity.ConversationActivity;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.giftscenter.activity.GiftsCenterActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen and the home tab's lists and shortcuts, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // The test backend is reached first, before any user is seeded or any screen opens.
        backend();
        // Clears the last tap's time and idles a second, so the first click of the test passes the
        // fast-tap check.
        Home.pause();
        // granted, so the main screen asks for nothing (no fix is known unless a test sets one)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device's last known fix. */
    private static void locatedAt(double latitude, double longitude) {
        // Enables the GPS provider on the shadow LocationManager and gives it a last known
        // location stamped now; tests that skip this leave no location known.
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void mainScreenSendsTheLocationAndStoresTheProfile() {
        Store.User me = signedIn("13700000101", "主页", "m");
        Store.User asker = other("13700000102", "申请人", Double.NaN, Double.NaN);
        synchronized (backend().store) {
            // One pending friend request to me, which the main screen's message badge must count
            // as "1".
            Store.FriendRequest request = new Store.FriendRequest();
            request.from = asker.uid;
            request.to = me.uid;
            backend().store.friendRequests.add(request);
        }
        // The nickname is cleared first, so seeing "主页" later proves the profile answer was
        // stored.
        SharedPreferenceHelper.setNickname("");
        locatedAt(31.23, 121.47);

        MainActivity activity = open(MainActivity.class);
        // The backend holds the location the screen sent, and the preference keeps it as the
        // string "31.23".
        waitFor(() -> me.latitude == 31.23 && me.longitude == 121.47);
        assertEquals("31.23", SharedPreferenceHelper.getLatitude());
        waitFor(() -> "0".equals(SharedPreferenceHelper.getIsVip()) && "主页".equals(SharedPreferenceHelper.getNickname()));
        TextView badge = activity.findViewById(R.id.tv_message_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // the update check: this version is the newest, nothing to show
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the four tabs are shown and hidden, not made again
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        click(activity, R.id.rl_message);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        click(activity, R.id.rl_ground);
        click(activity, R.id.rl_mine);
        click(activity, R.id.rl_home);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
    }

    @Test
    public void nearbyPeopleNearestFirst() {
        // Three others on one meridian, 0.5°, 0.01° and 0.2° south of my -33.0; one degree of
        // latitude is about 111.2 km, so the nearest is 0.01° × 111.2 ≈ 1.11 km, as its row shows.
        other("13700000111", "远处", -33.5, -70.0);
        other("13700000112", "近处", -33.01, -70.0);
        Store.User mid = other("13700000113", "中间", -33.2, -70.0);
        signedIn("13700000114", "附近", "m");
        // The nearby list takes my position from these preferences, not from a device location.
        SharedPreferenceHelper.setLatitude("-33.0");
        SharedPreferenceHelper.setLongtitude("-70.0");

        MainActivity activity = open(MainActivity.class);
        NearPeopleFragment nearby = fragment(activity, NearPeopleFragment.class);
        AdapterView<?> list = rows(nearby, R.id.Listview, 3);
        assertEquals("近处", text(list, 0, R.id.tv_name));
        assertEquals("1.11km", text(list, 0, R.id.tv_km));
        assertEquals("中间", text(list, 1, R.id.tv_name));
        assertEquals("远处", text(list, 2, R.id.tv_name));
        assertEquals(mid.uid, tapToHomePage(activity, list, 1));

        // without a location sent, the list asks for it
        SharedPreferenceHelper.setLatitude("");
        activity = open(MainActivity.class);
        TextView empty = fragment(activity, NearPeopleFragment.class).getView().findViewById(R.id.tv_empty);
        waitFor(() -> empty.getText().toString().startsWith("请给与定位权限"));

        // a load-more that fails keeps the rows shown
        int shown = list.getAdapter().getCount();
        Backend.stop();
        try {
            Home.loadMore(nearby.getView().findViewById(R.id.smartRefreshLayout));
            waitForToast("请检查网络");
            assertEquals(shown, list.getAdapter().getCount());
        } finally {
            // Called in finally so the backend runs again for later tests even if an assertion
            // fails.
            backend();
        }
    }

    @Test
    public void recommendWallShowsTheOwnSlotThenMembers() {
        Store.User member = other("13700000121", "会员墙", Double.NaN, Double.NaN);
        synchronized (backend().store) {
            member.isVip = "1";
            // Only a member with a glory value is expected on the wall, after my own slot at row
            // 0.
            member.ryValue = 900000;
        }
        signedIn("13700000122", "推荐", "m");
        MainActivity activity = open(MainActivity.class);
        AdapterView<?> list = rows(fragment(activity, RecommendWallFragment.class), R.id.Listview, 2);
        assertEquals("推荐", text(list, 0, R.id.tv_name));
        View own = list.getAdapter().getView(0, null, list);
        // Row 0 is my own slot, showing how to get recommended.
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_how_to_recommend).getVisibility());
        assertEquals("会员墙", text(list, 1, R.id.tv_name));
        assertEquals(member.uid, tapToHomePage(activity, list, 1));

        // a non-member's own slot asks for membership
        list.performItemClick(own, 0, 0);
        assertEquals("请先去购买Vip", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gloryRankingByGloryValue() {
        Store.User second = other("13700000131", "亚军", Double.NaN, Double.NaN);
        Store.User first = other("13700000132", "冠军", Double.NaN, Double.NaN);
        // Ten more users, so that with the two ranked, the viewer makes thirteen and the list
        // needs a second page of ten.
        for (int i = 0; i < 10; i++) {
            other("1370000134" + i, "上榜" + i, Double.NaN, Double.NaN);
        }
        synchronized (backend().store) {
            second.ryValue = 5000000;
            first.ryValue = 6000000;
        }
        signedIn("13700000133", "看榜", "m");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_ranking);
        Intent ranking = started(main);
        assertEquals(GiftsCenterActivity.class.getName(), ranking.getComponent().getClassName());

        GiftsCenterActivity activity = open(ranking, GiftsCenterActivity.class);
        AdapterView<?> list = rows(fragment(activity, GloryFragment.class), R.id.listview, 2);
        assertEquals("冠军", text(list, 0, R.id.tv_name));
        // The first row is ranked "1" and shows the glory value as its money text.
        assertEquals("1", text(list, 0, R.id.tv_rank));
        assertEquals("6000000", text(list, 0, R.id.tv_money));
        assertEquals("亚军", text(list, 1, R.id.tv_name));
        assertEquals(first.uid, tapToHomePage(activity, list, 0));
        // The header shows the champion's name and the runner-up's value; tapping the runner-up
        // slot opens that user's home page.
        assertEquals("冠军", Harness.text(activity, R.id.tv_jing_name));
        assertEquals("5000000", Harness.text(activity, R.id.tv_ying_money));
        click(activity, R.id.rl_yin);
        assertEquals(second.uid, started(activity).getStringExtra("fuid"));

        // a load-more that fails asks for the same page next time: the stand-in restarts empty,
        // and its page 1 holds the two after the first ten
        SmartRefreshLayout refresh = fragment(activity, GloryFragment.class).getView().findViewById(R.id.smartRefreshLayout);
        Backend.stop();
        Home.loadMore(refresh);
        waitForToast("请检查网络");
        // The restarted backend is empty: the viewer signs in again and eleven others join, twelve
        // users in all.
        signedIn("13700000133", "看榜", "m");
        for (int i = 0; i < 11; i++) {
            other("1370000135" + i, "重上榜" + i, Double.NaN, Double.NaN);
        }
        Home.loadMore(refresh);
        // The retried page holds users 11 and 12, so 10 + 2 = 12 rows; had the failed pull moved
        // on a page, the next would be empty and the count would stay 10.
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void homePageVisitsShowInWhoSawMeAndMyFootprints() {
        Store.User seen = signedIn("13700000141", "被看", "f");
        // The visitor signs in last, so the home page below is opened as the visitor.
        Store.User visitor = signedIn("13700000142", "访客", "m");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), FriendHomePageActivity.class).putExtra("fuid", seen.uid);
        open(home, FriendHomePageActivity.class);
        // Opening another user's home page records a visit; the test waits for it in the store.
        waitFor(() -> backend().store.visits.stream().anyMatch(v -> v.visitor.equals(visitor.uid) && v.visited.equals(seen.uid)));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.see);
        assertEquals(WhoLookMeActivity.class.getName(), started(main).getComponent().getClassName());

        WhoLookMeActivity activity = open(WhoLookMeActivity.class);
        AdapterView<?> steps = rows(fragment(activity, MineStepFragment.class), R.id.Listview, 1);
        assertEquals("被看", text(steps, 0, R.id.tv_name));
        assertEquals(seen.uid, tapToHomePage(activity, steps, 0));

        // Signs in as the visited user again, whose who-saw-me list shows the visitor.
        signedIn("13700000141", "被看", "f");
        activity = open(WhoLookMeActivity.class);
        AdapterView<?> visitors = rows(fragment(activity, WhoLookMeFragment.class), R.id.Listview, 1);
        assertEquals("访客", text(visitors, 0, R.id.tv_name));
        assertEquals(visitor.uid, tapToHomePage(activity, visitors, 0));
    }

    @Test
    public void visitListsPageToTheEnd() {
        Store.User me = signedIn("13700000150", "翻页", "m");
        synchronized (backend().store) {
            // Twelve others, each with a visit from me and a visit to me, so both lists hold
            // twelve rows: one full page of ten and one of two.
            for (int i = 0; i < 12; i++) {
                Store.User u = other("137000001" + (60 + i), "翻页" + i, Double.NaN, Double.NaN);
                for (String[] pair : new String[][]{{me.uid, u.uid}, {u.uid, me.uid}}) {
                    Store.Visit visit = new Store.Visit();
                    visit.visitor = pair[0];
                    visit.visited = pair[1];
                    visit.ctime = System.currentTimeMillis();
                    backend().store.visits.add(visit);
                }
            }
        }
        WhoLookMeActivity activity = open(WhoLookMeActivity.class);
        // who saw me: a page shorter than 10 is the last
        WhoLookMeFragment seeMe = fragment(activity, WhoLookMeFragment.class);
        AdapterView<?> visitors = rows(seeMe, R.id.Listview, 10);
        assertEquals(10, visitors.getAdapter().getCount());
        SmartRefreshLayout refresh = seeMe.getView().findViewById(R.id.smartRefreshLayout);
        Home.loadMore(refresh);
        // The second page brings two rows, twelve in all.
        rows(seeMe, R.id.Listview, 12);
        Home.loadMore(refresh);
        // Read at once with no wait: after a short page the next pull ends with the no-more toast
        // without a request.
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());

        // my footprints: until the page passes the number of the last page
        MineStepFragment steps = fragment(activity, MineStepFragment.class);
        rows(steps, R.id.Listview, 10);
        refresh = steps.getView().findViewById(R.id.smartRefreshLayout);
        Home.loadMore(refresh);
        AdapterView<?> list = rows(steps, R.id.Listview, 12);
        // The last row, row 11, is 翻页0, the first visit added.
        assertEquals("翻页0", text(list, 11, R.id.tv_name));
        // Reset so the wait below can only be met by a toast from these pulls.
        ShadowToast.reset();
        Home.loadMore(refresh);
        Home.loadMore(refresh);
        waitForToast("已无更多数据");
        // The extra pulls add nothing; the list stays at twelve.
        assertEquals(12, list.getAdapter().getCount());

        // a refresh takes the rows away at once; a load-more that fails keeps them
        Home.refresh(seeMe.getView().findViewById(R.id.smartRefreshLayout));
        // Counts are read right after each refresh, with no looper idle: rows go before any
        // answer.
        assertEquals(0, visitors.getCount());
        Home.refresh(refresh);
        assertEquals(0, list.getCount());
        // Both lists load their first page of ten again before the backend stops.
        rows(seeMe, R.id.Listview, 10);
        rows(steps, R.id.Listview, 10);
        Backend.stop();
        try {
            Home.loadMore(refresh);
            waitForToast("请检查网络");
            // The failed pull keeps the ten rows already shown.
            assertEquals(10, list.getAdapter().getCount());
            // with the first page failed, pulling up finds no page to go on from
            ShadowToast.reset();
            // A new screen opened while the backend is stopped fails its first page.
            MineStepFragment failed = fragment(open(WhoLookMeActivity.class), MineStepFragment.class);
            waitForToast("请检查网络");
            Home.loadMore(failed.getView().findViewById(R.id.smartRefreshLayout));
            // With no page loaded, a pull up ends at once with the no-more toast.
            assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
        } finally {
            backend();
        }
        // a refusal without data shows its reason
        seeMe.getWhoSeeMe(new Gson().fromJson("{\"code\":1002,\"msg\":\"暂无访客\"}", BaseResponse.class));
        assertEquals("暂无访客", Harness.text(seeMe.getView(), R.id.tv_empty));
    }

    @Test
    public void searchFindsByNicknameOrNumber() {
        Store.User found = other("13700000181", "搜得到的人", Double.NaN, Double.NaN);
        signedIn("13700000182", "搜索", "m");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.search);
        SearchFriendActivity activity = open(started(main), SearchFriendActivity.class);
        click(activity, R.id.tv_search);
        // An empty search shows the toast and sends nothing.
        assertEquals("请输入昵称或用户号", ShadowToast.getTextOfLatestToast());

        AdapterView<?> list = activity.findViewById(R.id.lv_friend);
        // Part of a nickname finds the user.
        type(activity, R.id.et_search, "搜得到");
        click(activity, R.id.tv_search);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("搜得到的人", text(list, 0, R.id.tv_name));
        type(activity, R.id.et_search, "没有这个人");
        click(activity, R.id.tv_search);
        waitForToast("没有找到该用户");
        // An unknown name shows the not-found toast and empties the list held from the search
        // before.
        assertEquals(0, list.getAdapter().getCount());
        // The uid finds the same user.
        type(activity, R.id.et_search, found.uid);
        click(activity, R.id.tv_search);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(found.uid, tapToHomePage(activity, list, 0));
    }

    @Test
    public void blackHouseListsTheBannedUsers() {
        Store.User banned = other("13700000191", "关禁闭", Double.NaN, Double.NaN);
        synchronized (backend().store) {
            banned.xy = 40;
            // The banned user gets an xy value of 40 and a ban reason before the list loads.
            banned.banReason = "多次被举报";
        }
        signedIn("13700000192", "围观", "m");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_black);
        BlackActivity activity = open(started(main), BlackActivity.class);
        AdapterView<?> list = activity.findViewById(R.id.Listview);
        // Scans every row, since other banned users may also be listed; waits until the seeded one
        // appears.
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if ("关禁闭".equals(text(list, i, R.id.tv_name))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void chatRoomShortcutOpensTheRoom() {
        Store.User me = signedIn("13700000201", "聊天室", "m");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_im_room);
        // The room opens only after an answer, so the test waits for the start.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent room = started(main);
        // The room id is the targetId query parameter of the intent's data URI; the store lists me
        // as a member of that room.
        String id = room.getData().getQueryParameter("targetId");
        assertTrue(backend().store.chatRooms.get(id).contains(me.uid));
        // The intent names no class: the package manager resolves it to ConversationActivity, and
        // that screen stays open when started.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(room, 0).activityInfo.name);
        assertFalse(open(room, ConversationActivity.class).isFinishing());
    }

    @Test
    public void gameShortcutOpensTheGamePage() {
        Store.User me = signedIn("13700000211", "游戏", "m");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_game);
        Intent game = started(main);
        // The shortcut passes an empty "game" extra, which leaves the room parameter of the URL
        // empty.
        assertEquals("", game.getStringExtra("game"));
        GameActivity activity = open(game, GameActivity.class);
        WebView web = activity.findViewById(R.id.wb);
        // The page URL is the game_url resource with my token, my uid and that empty room.
        assertEquals(activity.getString(R.string.game_url) + "?token=" + me.token + "&uid=" + me.uid + "&room=",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shopListsThePackagesAndLeavesTheOrderUnpaid() {
        Store.User me = signedIn("13700000221", "商城", "m");
        synchronized (backend().store) {
            me.money = 120;
        }
        ShoppingActivity activity = open(ShoppingActivity.class);
        AdapterView<?> grid = activity.findViewById(R.id.gv_money);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_M_money)).getText().toString());
        assertEquals(4, grid.getAdapter().getCount());
        // Row 1 is the second package, 300M币; it is selected before buying.
        assertEquals("300M币", text(grid, 1, R.id.tv_m_money));
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        click(activity, R.id.bt_buy);
        // The pay SDK finds no app to pay with, so the toast shows, yet the order was placed
        // first.
        waitForToast("请先安装微信");
        Store.Order order = backend().store.orders.get(backend().store.orders.size() - 1);
        assertEquals(me.uid, order.uid);
        assertEquals("c2", order.itemId);
        assertFalse(order.paid);
        // The last order is mine, for item c2, unpaid, and my balance stays 120.
        assertEquals(120, me.money);
    }

    @Test
    public void payResultShowsTheResultItIsHanded() {
        // One success (0) and one failure (-2) code, each turned into a pay response bundle.
        for (int errCode : new int[]{0, -2}) {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.token = "com.tencent.mm.openapi.token";
            args.bundle = bundle;
            // The SDK sends the bundle to WXPayEntryActivity; Robolectric records that start
            // instead of running it.
            MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
            // as WeChat hands it back: the SDK's message, marked as coming from WeChat
            Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
            // The recorded intent, with the token extra added, starts the entry activity as the
            // payment app would.
            Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Code 0 shows the success text and any other code here the failure text; the confirm
            // button finishes the activity.
            assertEquals(errCode == 0 ? "支付成功!" : "支付失败!",
                    ((TextView) dialog.findViewById(R.id.tv_pay_type)).getText().toString());
            dialog.findViewById(R.id.bt_enter).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
