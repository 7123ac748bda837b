/*
 * Tests the sign-up screens against the backend store. Each test starts from newUser, which
 * creates the user in the store and leaves the device session that a first login leaves. A test
 * then fills a screen through its dialogs and pickers and checks the fields that reached the store
 * and the screen started next. The avatar goes into the object storage through the picker's
 * result. The test reads it back over its URL. The profile form is checked field by field, in a
 * fixed order.
 */
package com.velvivo.paomian.pages.login;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.type;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import backend.Backend;
import backend.Store;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.login.fillinfomation.FillImformationActivity;
import com.velvivo.paomian.pages.login.fillinfomation.FillSexActivity;
import com.velvivo.paomian.pages.login.settag.activity.SetTagActivity;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Sign-up after the first login: the sex, the profile with its avatar, the tags; then the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** A user that has just logged in for the first time, as LoginActivity leaves the device. */
    private static Store.User newUser(String phone) {
        Backend backend = backend();
        Store.User user;
        synchronized (backend.store) {
            // The store gives the user its uid, and token and IM token are derived from it while
            // the store is locked.
            user = backend.store.newUser(phone);
            user.token = "token-" + user.uid;
            user.ryToken = "im-" + user.uid;
        }
        SharedPreferenceHelper.setUid(user.uid);
        SharedPreferenceHelper.setToken(user.token);
        // isReg "0" marks a user whose sign-up is not finished, as after the first login.
        SharedPreferenceHelper.setIsReg("0");
        return user;
    }

    /** Taps a view of the dialog shown last. */
    private static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so the dialog's choice is applied
        // before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The profile form with a nickname and the pickers' first choices (age 19, 141cm, 41kg). */
    private static void fillForm(Activity activity, String nickname) {
        type(activity, R.id.et_name, nickname);
        click(activity, R.id.tv_sex);
        inDialog(R.id.rb_boy);
        inDialog(R.id.bt_enter);
        // Each picker is opened and confirmed without scrolling, which keeps its first value.
        for (int picker : new int[]{R.id.tv_age, R.id.tv_tall, R.id.tv_heavy}) {
            click(activity, picker);
            inDialog(R.id.bt_enter);
        }
    }

    /** Taps the avatar: once the permissions are checked, the picture picker opens. */
    private static Intent pickAvatar(Activity activity) {
        // Permissions are granted before the tap, because the avatar tap checks them before
        // opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(activity, R.id.civ_head);
        // peek leaves the entry in place while polling. get then removes and returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void choosesTheSexThenTheMainScreen() {
        Store.User user = newUser("13700000001");
        FillSexActivity activity = Robolectric.buildActivity(FillSexActivity.class).setup().get();
        click(activity, R.id.bt_enter);
        // Confirming with no sex chosen only shows a toast.
        assertEquals("请选择性别哦", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.rb_girl);
        click(activity, R.id.bt_enter);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // Choosing girl stores "f" on the user in the store, and the session is kept.
        assertEquals("f", user.sex);
        assertEquals(user.token, SharedPreferenceHelper.getToken());
    }

    @Test
    public void fillsTheProfileWithAnUploadedAvatar() throws Exception {
        Backend backend = backend();
        Store.User user = newUser("13700000002");
        ActivityController<FillImformationActivity> controller = Robolectric.buildActivity(FillImformationActivity.class).setup();
        FillImformationActivity activity = controller.get();

        // the avatar: picked, shown, put into the object storage
        Intent picker = pickAvatar(activity);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(activity.getCacheDir(), "head.png");
        Files.write(file.toPath(), picture);
        // The picker's result carries the file's URI as its data. The screen then uploads that
        // file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitForToast("上传成功");

        fillForm(activity, "小泡");
        click(activity, R.id.bt_next);
        waitFor(activity::isFinishing);
        Intent next = started(activity);
        assertEquals(SetTagActivity.class.getName(), next.getComponent().getClassName());
        // SetTagActivity receives type "1", the same extra picksTagsThenTheMainScreen builds by
        // hand.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals(Arrays.asList("小泡", "m", "19", "141", "41"),
                Arrays.asList(user.nickname, user.sex, user.age, user.height, user.weight));
        // objectUrl turns the stored avatar key into a URL. The bytes read from it must equal the
        // picked file's bytes.
        try (InputStream in = new URL(backend.objectUrl(user.avatarurl)).openStream()) {
            assertArrayEquals(picture, readAll(in));
        }

        // the session stays for the tags and the main screen
        controller.pause().stop().destroy();
        assertEquals(user.token, SharedPreferenceHelper.getToken());
        assertEquals(user.uid, SharedPreferenceHelper.getUid());
    }

    @Test
    public void profileFormChecksEachFieldInTurn() {
        Store.User user = newUser("13700000003");
        FillImformationActivity activity = Robolectric.buildActivity(FillImformationActivity.class).setup().get();
        click(activity, R.id.bt_next);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // Eleven characters are refused and ten are accepted, which fits the 1 to 10 length rule.
        type(activity, R.id.et_name, "一二三四五六七八九十一");
        click(activity, R.id.bt_next);
        assertEquals("昵称长度为1-10位", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "一二三四五六七八九十");
        click(activity, R.id.bt_next);
        assertEquals("请填写性别", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_sex);
        inDialog(R.id.rb_girl);
        inDialog(R.id.bt_enter);
        String[] missing = {"请填写年龄", "请填写身高", "请填写体重"};
        int[] pickers = {R.id.tv_age, R.id.tv_tall, R.id.tv_heavy};
        // Each turn clicks next and expects the toast for the first empty field, age then height
        // then weight. It then fills that field, so the next turn moves on to the next one.
        for (int i = 0; i < pickers.length; i++) {
            click(activity, R.id.bt_next);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            click(activity, pickers[i]);
            inDialog(R.id.bt_enter);
        }
        // None of these refused submissions reached the store, so the nickname is still empty.
        assertEquals("", user.nickname);
        // the height and weight pickers send the number without its unit
        assertEquals("141cm", ((android.widget.TextView) activity.findViewById(R.id.tv_tall)).getText().toString());

        // an avatar whose upload failed holds the form back
        shadowOf(activity).receiveResult(pickAvatar(activity), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.png"))));
        waitForToast("上传失败");
        click(activity, R.id.bt_next);
        // With every field filled, the failed avatar upload alone still blocks next with its own
        // toast.
        assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.nickname);
    }

    @Test
    public void picksTagsThenTheMainScreen() {
        Store.User user = newUser("13700000004");
        // Sets the profile under the store's lock, as the earlier sign-up steps would have.
        synchronized (backend().store) {
            user.nickname = "标签";
            user.sex = "m";
            user.age = "20";
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetTagActivity.class).putExtra("type", "1");
        SetTagActivity activity = Robolectric.buildActivity(SetTagActivity.class, intent).setup().get();
        ViewGroup tags = activity.findViewById(R.id.flowlayout_tag);
        ViewGroup emotions = activity.findViewById(R.id.flowlayout_sex);
        // The tag and emotion lists fill in asynchronously, so the test waits for both before
        // clicking.
        waitFor(() -> tags.getChildCount() > 0 && emotions.getChildCount() > 0);
        click(activity, R.id.bt_next);
        // Next with no tag chosen only shows a toast.
        assertEquals("请完善您的标签哦", ShadowToast.getTextOfLatestToast());

        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        emotions.getChildAt(1).performClick();
        click(activity, R.id.bt_next);
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        // Tags at positions 0 and 2 are stored as "1" and "3", and emotion position 1 as "2". In
        // this data each id is its position plus one.
        assertEquals(Arrays.asList("1", "3"), user.tags);
        assertEquals("2", user.emotion);
        // isreg becomes "1" once the tags are saved, which finishes sign-up.
        assertEquals("1", user.isreg);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // read fills up to 1024 bytes at a time and returns -1 at the end, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
