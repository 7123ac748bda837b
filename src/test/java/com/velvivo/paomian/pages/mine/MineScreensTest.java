package com.velvivo.paomian.pages.mine;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.mine.editInfo.ChangeNickNameActivty;
import com.velvivo.paomian.pages.mine.editInfo.EditInfoActivity;
import com.velvivo.paomian.pages.mine.editInfo.settag.activity.EditTagActivity;
import com.velvivo.paomian.pages.mine.fragment.MineFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.MineHomePageActivity;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.DataFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.DynamicFragment;
import com.velvivo.paomian.pages.mine.fragment.homepage.fragment.MinePhotoWallFragment;
import com.velvivo.paomian.pages.mine.friendlist.activity.FriendFollowFansListActivity;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FansListFrgment;
import com.velvivo.paomian.pages.mine.friendlist.fragment.FollowListFrgment;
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
import com.velvivo.paomian.utils.PinYinUtil;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * Every screen of the mine area opens with its views in place; tabbed screens host their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /** Logs a user in through the login screen, so the screens' requests carry a live session. */
    @Before
    public void setUp() {
        Backend backend = backend();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13900000001");
        click(login, R.id.bt_code);
        waitFor(() -> backend.store.smsCodes.containsKey("13900000001"));
        type(login, R.id.et_code, backend.store.smsCodes.get("13900000001"));
        click(login, R.id.bt_login);
        waitFor(() -> !SharedPreferenceHelper.getUid().isEmpty());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static boolean hosts(FragmentActivity activity, Class<? extends Fragment> cls) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (cls.isInstance(fragment) && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mineTabAndItsEntries() {
        FragmentActivity host = open(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        assertNotNull(host.findViewById(R.id.civ_head));
        assertNotNull(host.findViewById(R.id.tv_money));

        click(host, R.id.civ_head);
        assertEquals(MineHomePageActivity.class.getName(), started(host).getComponent().getClassName());
        click(host, R.id.rl_gift);
        assertEquals(GiftsCenterActivity.class.getName(), started(host).getComponent().getClassName());
        click(host, R.id.rl_setting);
        assertEquals(SettingActivity.class.getName(), started(host).getComponent().getClassName());
        click(host, R.id.rl_binding);
        assertEquals(RecommendBindPeopleActivity.class.getName(), started(host).getComponent().getClassName());
    }

    @Test
    public void homePageHostsItsThreeTabs() {
        MineHomePageActivity activity = open(MineHomePageActivity.class);
        assertEquals("我的主页", title(activity));
        assertTrue(hosts(activity, DataFragment.class));
        assertTrue(hosts(activity, DynamicFragment.class));
        assertTrue(hosts(activity, MinePhotoWallFragment.class));
    }

    @Test
    public void giftsCenterHostsReceivedAndSentAndOpensCashOut() {
        GiftsCenterActivity activity = open(GiftsCenterActivity.class);
        assertTrue(hosts(activity, HaveGiftsFragment.class));
        assertTrue(hosts(activity, SendGiftsFragment.class));
        click(activity, R.id.tv_save);
        assertEquals(GetCashActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void settingsLogOutClearsTheSession() {
        SettingActivity activity = open(SettingActivity.class);
        click(activity, R.id.bt_logout);
        assertEquals("", SharedPreferenceHelper.getToken());
        assertEquals("", SharedPreferenceHelper.getUid());
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherScreensOpen() {
        Intent nick = new Intent().putExtra("nickname", "小明");
        ChangeNickNameActivty change = open(ChangeNickNameActivty.class, nick);
        assertEquals("小明", ((TextView) change.findViewById(R.id.et_nick_name)).getText().toString());

        assertEquals("绑定推荐人", title(open(RecommendBindPeopleActivity.class)));
        assertEquals("修改资料", title(open(EditInfoActivity.class)));
        assertEquals("设置个性标签", title(open(EditTagActivity.class)));
        assertEquals("我的动态", title(open(MineDynamicActivity.class)));
        assertEquals("提现", title(open(GetCashActivity.class)));
        assertEquals("提现记录", title(open(CashRecordActivity.class)));
        assertNotNull(open(BindCardActivity.class).findViewById(R.id.et_card));
        assertNotNull(open(MemberServiceActivity.class).findViewById(R.id.gv));

        FriendFollowFansListActivity lists = open(FriendFollowFansListActivity.class, new Intent().putExtra("type", "3"));
        assertTrue(hosts(lists, FriendListFrgment.class));
        assertTrue(hosts(lists, FollowListFrgment.class));
        assertTrue(hosts(lists, FansListFrgment.class));
    }

    @Test
    public void cityPickerOffersProvincesThenCities() {
        EditInfoActivity activity = open(EditInfoActivity.class);
        click(activity, R.id.rl_address);
        AlertDialog provinces = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("北京市", provinces.getListView().getAdapter().getItem(0));
        shadowOf(provinces).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog cities = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("石家庄市", cities.getListView().getAdapter().getItem(0));
    }

    @Test
    public void pinYinGivesTheLetters() {
        assertEquals("zhangsan", PinYinUtil.getPinYin("张三"));
        assertEquals("abc", PinYinUtil.getPinYin("abc"));
    }
}
