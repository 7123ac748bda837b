package com.velvivo.paomian.pages.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.activity.ConversationActivity;
import com.velvivo.paomian.pages.message.activity.FriendSettingActivity;
import com.velvivo.paomian.pages.message.activity.ReportActivity;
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
import com.velvivo.paomian.utils.TimeUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/**
 * Every screen of the message area opens with its views in place.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Before
    public void signIn() {
        SharedPreferenceHelper.setUid("1");
        SharedPreferenceHelper.setNickname("me");
        SharedPreferenceHelper.setIvHead("");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent extras(Class<?> screen, String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    private static Intent conversation(String type, String targetId, String title) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.velvivo.paomian/conversation/" + type
                + "?targetId=" + targetId + "&title=" + title));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void privateChatShowsAGiftMessage() {
        RongIM.registerMessageType(GiftMessageContent.class);
        RongIM.registerMessageTemplate(new GiftMessageItemProvider());
        RongIMClient.getInstance().setCurrentUserId("1");
        GiftMessageContent gift = GiftMessageContent.obtain("1", "me", "", "1", "3",
                "{\"giftName\":\"rose\",\"giftUrl\":\"\",\"giftNum\":\"3\"}", "rose");
        RongIM.getInstance().sendMessage(Message.obtain("2", Conversation.ConversationType.PRIVATE, gift), "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        ConversationActivity activity = open(ConversationActivity.class, conversation("private", "2", "Bob"));
        assertEquals("Bob", text(activity, R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search).getVisibility());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.conversation));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("X3", text(activity, R.id.tv_num));
    }

    @Test
    public void chatRoomHidesTheSettings() {
        ConversationActivity activity = open(ConversationActivity.class, conversation("chatroom", "room1", ""));
        assertEquals(View.GONE, activity.findViewById(R.id.search).getVisibility());
        assertNotNull(activity.findViewById(R.id.iv_room_icon));
    }

    @Test
    public void friendSettingsAndReportOpen() {
        FriendSettingActivity settings = open(FriendSettingActivity.class, extras(FriendSettingActivity.class, "targetId", "2"));
        assertNotNull(settings.findViewById(R.id.sb_im_top));
        settings.findViewById(R.id.rl_clean_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("清空聊天记录", ((TextView) sheet.getContentView().findViewById(R.id.three)).getText().toString());

        ReportActivity report = open(ReportActivity.class, extras(ReportActivity.class, "option", "2", "tuid", "2"));
        assertEquals("举报", text(report, R.id.tv_title));
        assertNotNull(report.findViewById(R.id.flowlayout_tag));
        // the pictures start with the add cell
        assertNotNull(report.findViewById(R.id.tv_add));
    }

    @Test
    public void listsOpen() {
        assertEquals("收到的赞", text(open(ZanActivity.class, extras(ZanActivity.class)), R.id.tv_title));
        assertEquals("@我的消息", text(open(MineAiteActivity.class, extras(MineAiteActivity.class)), R.id.tv_title));
        assertEquals("新朋友", text(open(NewFriendListActivity.class, extras(NewFriendListActivity.class)), R.id.tv_title));
        DiscussActivity discuss = open(DiscussActivity.class, extras(DiscussActivity.class));
        assertEquals("收到的评论", text(discuss, R.id.tv_title));
        assertNotNull(discuss.findViewById(R.id.smartRefreshLayout));
    }

    @Test
    public void replyAndFriendRequestOpen() {
        DiscussSomeBodyActivity reply = open(DiscussSomeBodyActivity.class,
                extras(DiscussSomeBodyActivity.class, "did", "5", "tuid", "2", "fid", "9"));
        assertEquals("回复", text(reply, R.id.tv_title));
        assertNotNull(reply.findViewById(R.id.et_msg));

        SendFriendRequestActivity request = open(SendFriendRequestActivity.class,
                extras(SendFriendRequestActivity.class, "uid", "2"));
        assertEquals("加好友", text(request, R.id.tv_title));
        assertNotNull(request.findViewById(R.id.gv));
    }

    @Test
    public void friendHomePageHostsItsThreeTabs() {
        FriendHomePageActivity activity = open(FriendHomePageActivity.class, extras(FriendHomePageActivity.class, "fuid", "2"));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vp)).getAdapter().getCount());
        assertNotNull(activity.findViewById(R.id.tv_info));
        assertNotNull(activity.findViewById(R.id.lv));
        assertNotNull(activity.findViewById(R.id.gv_photo));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottmon).getVisibility());
    }

    @Test
    public void messageTabHostsTheConversationList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("消息", ((TextView) fragment.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((ViewPager) fragment.getView().findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void timeIsShownToTheMinute() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("2020-01-01 08:00", TimeUtil.convertToDate(1577836800000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
