package com.velvivo.paomian.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.base.BaseResponse;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.login.fillinfomation.FillImformationActivity;
import com.velvivo.paomian.pages.login.fillinfomation.FillSexActivity;
import com.velvivo.paomian.pages.login.settag.activity.SetTagActivity;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.pages.main.addfriendplus.activity.AddFriendActivity;
import com.velvivo.paomian.pages.main.addfriendplus.activity.PhotoWallActivity;
import com.velvivo.paomian.pages.main.addfriendplus.activity.PhotoWallDetailsActivity;
import com.velvivo.paomian.pages.main.addfriendplus.wholikeme.activity.WhoLikeMeActivity;
import com.velvivo.paomian.pages.main.fragment.Mainfragment;
import com.velvivo.paomian.pages.main.game.GameActivity;
import com.velvivo.paomian.pages.main.ranking.glory.fragment.GloryFragment;
import com.velvivo.paomian.pages.main.searchfriend.activity.SearchFriendActivity;
import com.velvivo.paomian.pages.main.wholookme.activity.WhoLookMeActivity;
import com.velvivo.paomian.pages.message.bean.CircleNumBean;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.velvivo.paomian.utils.StringTools;
import com.velvivo.paomian.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen of the main and login area opens with its views in place; the main screen's tabs,
 * location and unread count; the login screen's stored session.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void assertViews(Activity activity, int... ids) {
        for (int id : ids) {
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
    }

    @Test
    public void mainScreenSwitchesTabsByShowingAndHiding() {
        MainActivity activity = open(MainActivity.class);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home instanceof Mainfragment);
        assertTrue(home.isVisible());
        // the home tab with its pager of nearby people and the recommend wall
        assertViews(activity, R.id.ll_head, R.id.ll_friend, R.id.ll_ranking, R.id.tablayout, R.id.viewpager, R.id.Listview);

        Harness.click(activity, R.id.rl_message);
        Fragment message = activity.getSupportFragmentManager().findFragmentByTag("message");
        assertFalse(message.isHidden());
        assertTrue(home.isHidden());
        Harness.click(activity, R.id.rl_home);
        assertTrue(home.isVisible());
        assertTrue(message.isHidden());
        Harness.click(activity, R.id.rl_ground);
        Harness.click(activity, R.id.rl_mine);
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ground").isHidden());
    }

    @Test
    public void mainScreenStoresTheLastKnownLocation() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        open(MainActivity.class);
        assertEquals("31.23", SharedPreferenceHelper.getLatitude());
        assertEquals("121.47", SharedPreferenceHelper.getLongtitude());
    }

    @Test
    public void mainScreenWithoutLocationStoresNone() {
        open(MainActivity.class);
        assertEquals("", SharedPreferenceHelper.getLatitude());
    }

    @Test
    public void messageTabShowsTheUnreadCount() {
        MainActivity activity = open(MainActivity.class);
        TextView count = activity.findViewById(R.id.tv_message_num);
        BaseResponse<CircleNumBean> response = new Gson().fromJson(
                "{code:1000,data:{friends_count:1,commen_count:2,atter_count:0,zan_count:4}}",
                new TypeToken<BaseResponse<CircleNumBean>>() {
                }.getType());
        activity.getCircleNumSuccess(response);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("7", count.getText().toString());

        activity.getCircleNumSuccess(new Gson().<BaseResponse<CircleNumBean>>fromJson(
                "{code:1000,data:{friends_count:0,commen_count:0,atter_count:0,zan_count:0}}",
                new TypeToken<BaseResponse<CircleNumBean>>() {
                }.getType()));
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void storedSessionSkipsTheLoginScreen() {
        SharedPreferenceHelper.setToken("t");
        SharedPreferenceHelper.setUid("1");
        LoginActivity activity = open(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), Harness.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginScreenStaysWithoutSession() {
        LoginActivity activity = open(LoginActivity.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nicknameRuleIsOneToTenCharacters() {
        assertTrue(StringTools.isNickName(""));
        assertFalse(StringTools.isNickName("泡"));
        assertFalse(StringTools.isNickName("一二三四五六七八九十"));
        assertTrue(StringTools.isNickName("一二三四五六七八九十一"));
    }

    @Test
    public void homeShortcutScreensOpen() {
        assertViews(open(AddFriendActivity.class), R.id.iv_back, R.id.swipview, R.id.iv_like, R.id.iv_unlike, R.id.iv_super_like, R.id.iv_pic, R.id.iv_xin);
        assertViews(open(WhoLookMeActivity.class), R.id.tablayout, R.id.vp, R.id.Listview);
        assertViews(open(WhoLikeMeActivity.class), R.id.tablayout, R.id.vp, R.id.Listview);
        assertViews(open(SearchFriendActivity.class), R.id.et_search, R.id.tv_search, R.id.lv_friend);
        assertViews(open(PhotoWallActivity.class), R.id.tv_save, R.id.gv_photo);
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PhotoWallDetailsActivity.class);
        details.putExtra("uid", "2");
        assertViews(open(PhotoWallDetailsActivity.class, details), R.id.gv_photo, R.id.tv_empty);
        Intent game = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        game.putExtra("game", "");
        assertViews(open(GameActivity.class, game), R.id.wb, R.id.tv_title);
    }

    @Test
    public void gloryFragmentOpens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GloryFragment()).commitNow();
        assertViews(host, R.id.rl_jin, R.id.rl_yin, R.id.rl_tong, R.id.listview, R.id.smartRefreshLayout);
    }

    @Test
    public void signUpScreensOpen() {
        assertViews(open(FillSexActivity.class), R.id.rg_sex, R.id.rb_boy, R.id.rb_girl, R.id.bt_enter);
        FillImformationActivity fill = open(FillImformationActivity.class);
        assertViews(fill, R.id.civ_head, R.id.et_name, R.id.tv_sex, R.id.tv_age, R.id.tv_tall, R.id.tv_heavy, R.id.bt_next);
        Harness.click(fill, R.id.tv_tall);
        Intent tag = new Intent(RuntimeEnvironment.getApplication(), SetTagActivity.class);
        tag.putExtra("type", "1");
        assertViews(open(SetTagActivity.class, tag), R.id.flowlayout_tag, R.id.flowlayout_sex, R.id.bt_next);
        open(WXPayEntryActivity.class);
    }
}
