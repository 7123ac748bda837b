/*
 * Robolectric tests drive the 交友+ screens against the test backend from Harness, which each test
 * fills through backend().store before it opens a screen. Each test signs a user in, seeds users,
 * likes or photos, opens activities with Home.open, taps views and then waits on the store or on
 * the screen's lists. Likes are read and written through the two like helpers on Store.userLikes,
 * under the store's monitor. Home.pause separates taps so the app's fast-tap guard lets each tap
 * through and card animations finish.
 */
package com.velvivo.paomian.pages.main;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static com.velvivo.paomian.pages.main.Home.fragment;
import static com.velvivo.paomian.pages.main.Home.open;
import static com.velvivo.paomian.pages.main.Home.other;
import static com.velvivo.paomian.pages.main.Home.rows;
import static com.velvivo.paomian.pages.main.Home.tapToHomePage;
import static com.velvivo.paomian.pages.main.Home.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.Store;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.pages.main.addfriendplus.activity.AddFriendActivity;
import com.velvivo.paomian.pages.main.addfriendplus.activity.PhotoWallActivity;
import com.velvivo.paomian.pages.main.addfriendplus.activity.PhotoWallDetailsActivity;
import com.velvivo.paomian.pages.main.addfriendplus.adapter.AddFriendAdapter;
import com.velvivo.paomian.pages.main.addfriendplus.bean.AddFriendPluslListBean;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.activity.WhoLikeMeActivity;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.ilikewho.fragment.IliekWhoFragment;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.wholikeme.fragment.WhoLikeMeFragment;
import com.velvivo.paomian.pages.mine.menberservice.activity.MemberServiceActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.view.flingswipe.SwipeFlingAdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** 交友+: the membership gate, the swipe cards, the likes lists and the photo wall. */
@RunWith(RobolectricTestRunner.class)
public class FriendsPlusTest {

    @Before
    public void setUp() {
        // The test backend is reached first, before any user is seeded or any screen opens.
        backend();
        // Clears the last tap's time and idles the main looper a second, so the first click of the
        // test is not dropped as a fast tap.
        Home.pause();
        // With location granted, the screens opened here run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The latest choice of `from` about `to` on the cards, or null. */
    private static String like(Store.User from, Store.User to) {
        // Reads under the store's monitor, the same lock the tests take when they change the
        // store.
        synchronized (backend().store) {
            // Every match overwrites the type, so the last matching entry in list order wins; with
            // no match the result stays null.
            String type = null;
            for (Store.UserLike like : backend().store.userLikes) {
                if (like.from.equals(from.uid) && like.to.equals(to.uid)) {
                    type = like.type;
                }
            }
            return type;
        }
    }

    /**
     * Appends one record and takes no lock itself, so callers hold the store's monitor, as
     * likesShowInWhoLikesMeAndWhomILike does.
     */
    private static void like(Store.User from, Store.User to, String type) {
        Store.UserLike like = new Store.UserLike();
        like.from = from.uid;
        like.to = to.uid;
        like.type = type;
        like.ctime = System.currentTimeMillis();
        backend().store.userLikes.add(like);
    }

    @Test
    public void nonMembersAreOfferedMembershipInsteadOfTheCards() {
        signedIn("13700000301", "非会员", "m");
        MainActivity main = open(MainActivity.class);
        // Waits until the profile answer has stored the member flag, so the empty flag set next is
        // the one the click sees.
        waitFor(() -> "0".equals(SharedPreferenceHelper.getIsVip()));
        // an unknown flag (before the profile answers, after log-out) is no membership
        SharedPreferenceHelper.setIsVip("");
        click(main, R.id.ll_friend);
        // No activity is started: the click shows the membership offer dialog instead of the
        // cards.
        assertNull(started(main));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.iv_buy_vip).performClick();
        assertEquals(MemberServiceActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void membersLikeUnlikeAndSuperLikeTheCards() {
        // The four others sit 0.001° of latitude apart, each further north of me, and the card
        // order the test expects follows that distance: one, two, three, four.
        Store.User me = signedIn("13700000311", "会员", "m");
        Store.User one = other("13700000312", "卡一", 64.101, -21.9);
        Store.User two = other("13700000313", "卡二", 64.102, -21.9);
        Store.User three = other("13700000314", "卡三", 64.103, -21.9);
        Store.User four = other("13700000315", "卡四", 64.104, -21.9);
        synchronized (backend().store) {
            // membership is billing: only a test can make a member
            me.isVip = "1";
            me.latitude = 64.1;
            me.longitude = -21.9;
            // One photo makes the card's photo count "1"; two tags give the tag list two items.
            one.photos.add("wall/one.png");
            one.tags = Arrays.asList("1", "2");
        }
        MainActivity main = open(MainActivity.class);
        waitFor(() -> "1".equals(SharedPreferenceHelper.getIsVip()));
        click(main, R.id.ll_friend);
        AddFriendActivity activity = open(started(main), AddFriendActivity.class);
        SwipeFlingAdapterView cards = activity.findViewById(R.id.swipview);
        // Cards come from a request, so the test polls until the top card exists.
        waitFor(() -> cards.getSelectedView() != null);
        View top = cards.getSelectedView();
        assertEquals("卡一", ((TextView) top.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) top.findViewById(R.id.tv_pic_num)).getText().toString());
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Tapping the photo area opens the user's photo wall details, with the user's uid as the
        // "uid" extra.
        top.findViewById(R.id.ll_people_pic).performClick();
        Intent wall = started(activity);
        assertEquals(PhotoWallDetailsActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(one.uid, wall.getStringExtra("uid"));

        click(activity, R.id.iv_like);
        // Pauses between taps so each tap passes the fast-tap check and the swiped card leaves
        // before the next button acts on the new top card.
        Home.pause();
        waitFor(() -> "1".equals(like(me, one)));
        click(activity, R.id.iv_unlike);
        Home.pause();
        // Like stores "1" for card one; unlike acts on the next card, two, and stores "0".
        waitFor(() -> "0".equals(like(me, two)));
        // a super like stays one, on the card swiped
        click(activity, R.id.iv_super_like);
        Home.pause();
        click(activity, R.id.iv_unlike);
        Home.pause();
        waitFor(() -> "0".equals(like(me, four)));
        // Three got the super like ("2") and four the unlike ("0"); since like() returns the last
        // record, a second record on three would show here.
        assertEquals("2", like(me, three));

        // The heart opens who-likes-me and the picture button opens the own photo wall.
        click(activity, R.id.iv_xin);
        assertEquals(WhoLikeMeActivity.class.getName(), started(activity).getComponent().getClassName());
        click(activity, R.id.iv_pic);
        assertEquals(PhotoWallActivity.class.getName(), started(activity).getComponent().getClassName());

        // a further page added to the rows held is reported to the list
        AddFriendAdapter adapter = new AddFriendAdapter(new ArrayList<>(Arrays.asList(new AddFriendPluslListBean.ListBean())), activity);
        // A one-element array, since the anonymous observer can only capture an effectively final
        // variable.
        boolean[] changed = {false};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        adapter.addAll(Arrays.asList(new AddFriendPluslListBean.ListBean()));
        // addAll must notify registered observers; without that call the list would keep drawing
        // the old rows.
        assertTrue(changed[0]);
    }

    @Test
    public void likesShowInWhoLikesMeAndWhomILike() {
        Store.User fan = other("13700000321", "喜欢我的", Double.NaN, Double.NaN);
        Store.User liked = other("13700000322", "我喜欢的", Double.NaN, Double.NaN);
        Store.User passed = other("13700000323", "跳过的", Double.NaN, Double.NaN);
        Store.User me = signedIn("13700000324", "被喜欢", "f");
        synchronized (backend().store) {
            like(fan, me, "1");
            like(me, liked, "2");
            like(me, passed, "0");
        }
        WhoLikeMeActivity activity = open(WhoLikeMeActivity.class);
        // rows waits for at least one row before the counts are checked.
        AdapterView<?> likesMe = rows(fragment(activity, WhoLikeMeFragment.class), R.id.Listview, 1);
        assertEquals(1, likesMe.getAdapter().getCount());
        assertEquals("喜欢我的", text(likesMe, 0, R.id.tv_name));
        assertEquals(fan.uid, tapToHomePage(activity, likesMe, 0));
        AdapterView<?> iLike = rows(fragment(activity, IliekWhoFragment.class), R.id.Listview, 1);
        // Exactly one row: the super like counts as a like, the pass ("0") does not.
        assertEquals(1, iLike.getAdapter().getCount());
        assertEquals(liked.uid, tapToHomePage(activity, iLike, 0));

        // a refresh takes the rows away at once, before the answer
        Home.refresh(fragment(activity, WhoLikeMeFragment.class).getView().findViewById(R.id.smartRefreshLayout));
        // The count is read right after the refresh with no looper idle, so the list must be
        // emptied before the request is sent.
        assertEquals(0, likesMe.getCount());
        Home.refresh(fragment(activity, IliekWhoFragment.class).getView().findViewById(R.id.smartRefreshLayout));
        assertEquals(0, iLike.getCount());
        // Both lists then load again to their single row each.
        waitFor(() -> likesMe.getCount() == 1 && iLike.getCount() == 1);
    }

    @Test
    public void photoWallUploadsListsAndDeletes() throws Exception {
        Store.User me = signedIn("13700000331", "照片墙", "f");
        PhotoWallActivity activity = open(PhotoWallActivity.class);
        AdapterView<?> grid = activity.findViewById(R.id.gv_photo);
        // The save button starts a picker for a result; its intent is taken so the result can be
        // answered to it.
        click(activity, R.id.tv_save);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        byte[][] pictures = {{1, 2, 3}, {4, 5, 6}};
        ClipData clip = null;
        // Writes two three-byte files; the first builds the ClipData and the second is added as an
        // item, as a multi-select picker returns them.
        for (int i = 0; i < pictures.length; i++) {
            File file = new File(activity.getCacheDir(), "wall" + i + ".png");
            Files.write(file.toPath(), pictures[i]);
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the two picked files as a successful result to the picker request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        waitForToast("上传成功");
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // The store now holds both photos, not just the grid.
        assertEquals(2, me.photos.size());
        // Fetches the second stored object back from the backend: its three bytes equal the second
        // picture, so the upload kept the pick order.
        try (InputStream in = new URL(backend().objectUrl(me.photos.get(1))).openStream()) {
            byte[] read = new byte[3];
            assertEquals(3, in.read(read));
            assertArrayEquals(pictures[1], read);
        }

        // Tapping the first photo asks for confirmation; the positive button deletes it from the
        // grid and the store.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, me.photos.size());

        // another user sees the wall
        signedIn("13700000332", "来看的", "m");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoWallDetailsActivity.class).putExtra("uid", me.uid);
        PhotoWallDetailsActivity details = open(intent, PhotoWallDetailsActivity.class);
        AdapterView<?> theirs = details.findViewById(R.id.gv_photo);
        waitFor(() -> theirs.getAdapter().getCount() == 1);
    }
}
