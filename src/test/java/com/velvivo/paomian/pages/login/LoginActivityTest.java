/*
 * Tests LoginActivity against the backend store. A login with an SMS code works only when the code
 * matches what the store issued, and the session then goes into SharedPreferenceHelper. An empty
 * phone number or code is refused with a toast, and no user is created. A token and uid that are
 * already stored make the screen start MainActivity and finish.
 */
package com.velvivo.paomian.pages.login;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvivo.paomian.R;
import com.velvivo.paomian.Harness;
import com.velvivo.paomian.pages.login.activity.LoginActivity;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInWithTheSmsCode() {
        Backend backend = backend();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13800000001";

        type(activity, R.id.et_phone, phone);
        click(activity, R.id.bt_code);
        waitForToast("验证码已发送");
        // The backend store keeps the issued code by phone number, so the test reads it instead of
        // receiving an SMS.
        String code = backend.store.smsCodes.get(phone);

        // Chooses a code that surely differs from the real one: when the issued code is 000000,
        // 111111 is typed instead.
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.bt_login);
        waitForToast("验证码错误");
        // A rejected code leaves the stored token empty.
        assertEquals("", SharedPreferenceHelper.getToken());

        type(activity, R.id.et_code, code);
        click(activity, R.id.bt_login);
        waitFor(() -> !SharedPreferenceHelper.getToken().isEmpty());
        assertEquals(backend.store.byPhone(phone).uid, SharedPreferenceHelper.getUid());
        assertFalse(SharedPreferenceHelper.getRYToken().isEmpty());
        // The IM token is stored too, and isReg reads "0" after this first login of a new phone
        // number.
        assertEquals("0", SharedPreferenceHelper.getIsReg());
    }

    @Test
    public void sendsNothingWithoutPhoneOrCode() {
        Backend backend = backend();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.bt_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.bt_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A login refused on the device creates no user in the store for that number.
        assertTrue(backend.store.byPhone("13800000002") == null);
    }

    @Test
    public void storedSessionSkipsTheLoginScreen() {
        // Token and uid are stored before the screen is created, so its startup check already sees
        // a session.
        SharedPreferenceHelper.setToken("t");
        SharedPreferenceHelper.setUid("1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Harness.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
