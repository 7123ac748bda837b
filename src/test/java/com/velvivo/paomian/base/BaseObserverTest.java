package com.velvivo.paomian.base;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.main.black.activity.BlackActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules every request rests on (BaseObserver with BaseMvpActivity), through real screens, and
 * what the observers hand their callers.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @Test
    public void code10000ClearsTheSessionAndOpensLogin() {
        backend();
        SharedPreferenceHelper.setUid("no-such-user");
        SharedPreferenceHelper.setToken("old-token");
        BlackActivity activity = Robolectric.buildActivity(BlackActivity.class).setup().get();

        // The activity finishing shows the session rule has run; only after that are the started
        // screen and the preferences checked.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both stored values must be emptied, not just the screen changed.
        assertEquals("", SharedPreferenceHelper.getUid());
        assertEquals("", SharedPreferenceHelper.getToken());
    }

    @Test
    public void code1111OpensTheBlackHouse() {
        Backend backend = backend();
        String phone = "13800000011";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.bt_code);
        waitForToast("验证码已发送");
        type(activity, R.id.et_code, backend.store.smsCodes.get(phone));
        click(activity, R.id.bt_login);
        waitFor(() -> !SharedPreferenceHelper.getToken().isEmpty());
        // Drops what the first login started, so the later peek sees only the second login's
        // target.
        shadowOf(activity).clearNextStartedActivities();

        // The stored user's xy is changed between the two logins; the second login's answer is
        // then expected to route to BlackActivity.
        backend.store.byPhone(phone).xy = 10;
        click(activity, R.id.bt_code);
        waitFor(() -> backend.store.smsCodes.get(phone) != null);
        type(activity, R.id.et_code, backend.store.smsCodes.get(phone));
        click(activity, R.id.bt_login);

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BlackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The token stays stored: this path opens another screen without clearing the session,
        // unlike the first test.
        assertFalse(SharedPreferenceHelper.getToken().isEmpty());
    }

    @Test
    public void aNetworkFailureShowsTheObserversMessage() throws Exception {
        backend();
        // Started, then stopped, so the request to the base-URL port fails at the network level.
        Backend.stop();
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(activity, R.id.et_phone, "13800000012");
            click(activity, R.id.bt_code);
            waitForToast("请检查网络");
            // No token was stored, so no login happened on the failed request.
            assertTrue(SharedPreferenceHelper.getToken().isEmpty());
        } finally {
            backend();
        }
    }

    @Test
    public void aBodyThatFailsToParseOrAServerErrorReachesTheCaller() {
        List<String> heard = new ArrayList<>();
        // The observers get null as their constructor argument; their callbacks are called
        // directly, so no request or screen is involved.
        new BaseObserver<Object>(null) {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onError(String msg) {
                heard.add(msg);
            }
        }.onError(new JsonSyntaxException("Expected BEGIN_OBJECT but was STRING"));
        new BaseErrorMsgObserver<Object>(null) {
            @Override
            public void MyOnError(BaseResponse result) {
                heard.add(result.getMsg());
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onError(String msg) {
            }
        }.onNext(new Gson().fromJson("{\"code\":1001,\"msg\":\"暂无数据\"}", BaseResponse.class));
        // The order follows the call order: the parse message first, then the server's msg.
        assertEquals(Arrays.asList("解析数据失败", "暂无数据"), heard);
    }
}
