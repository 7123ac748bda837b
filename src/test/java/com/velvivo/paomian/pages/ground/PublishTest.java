/*
 * Drives the dynamic-publishing screen under Robolectric from start to finish. A test fills in
 * text, picked pictures, a voice recording and @-mentioned friends, then checks what reached the
 * backend store and how the plaza feed shows it. The Microphone shadow makes each stopped
 * MediaRecorder leave bytes in its output file, so the recording has something to upload. The
 * screen starts its pickers for a result. forResult waits for that intent, and the test either
 * builds the picker activity from it or makes up the result, then hands it back with
 * receiveResult. newest reads back what the screen sent by scanning the store for the author's
 * dynamics.
 */
package com.velvivo.paomian.pages.ground;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.started;
import static com.velvivo.paomian.Harness.waitFor;
import static com.velvivo.paomian.Harness.waitForToast;
import static com.velvivo.paomian.pages.ground.Plaza.feed;
import static com.velvivo.paomian.pages.ground.Plaza.row;
import static com.velvivo.paomian.pages.ground.Plaza.tap;
import static com.velvivo.paomian.Harness.text;
import static com.velvivo.paomian.pages.ground.Plaza.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.velvivo.paomian.Harness;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.recommend.activity.FriendListActivity;
import com.velvivo.paomian.pages.ground.sendcircle.SendFriendcircleActivity;
import com.velvivo.paomian.pages.main.activity.MainActivity;
import com.velvivo.paomian.utils.SharedPreferenceHelper;
import com.zlw.main.recorderlib.RecordManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PublishTest.Microphone.class)
public class PublishTest {

    /**
     * These are the bytes each stopped recording leaves behind. The tests check the recording's
     * URL and length, not this content.
     */
    private static final byte[] VOICE = {7, 7, 7};

    /** The device's microphone: what it recorded is in the output file once the recording stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // super.stop() runs first so the shadow's own stop handling completes before the file
            // is written.
            super.stop();
            // getOutputPath is the file the app passed to setOutputFile. Writing it here creates
            // or overwrites that file, so the app finds a file at that path once it stops
            // recording.
            write(new File(getOutputPath()), VOICE);
        }
    }

    @Before
    public void allowed() {
        // Runs before each test, so the screens' permission checks pass and they open the picker,
        // camera or recorder instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK);
    }

    @After
    public void forgetLastTap() {
        // Runs after each test through the Harness.
        Harness.forgetLastTap();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishTextPicturesVoiceAndAFriend() throws IOException {
        // Creates a user and signs it in on the device, so the publishing screen and the feed act
        // as this author.
        Store.User me = signedIn("13600000201", "Dee", "f");
        Store.User pal = user("13600000202", "Eli");
        // Makes the author and this user friends. The friend becomes the only entry in the @
        // picker, which is row 0 below.
        Plaza.befriend(me, pal);
        // The city stored here is what the dynamic's address field holds, as the assertion further
        // down shows.
        SharedPreferenceHelper.setCity("杭州");
        MainActivity main = Plaza.open();
        Harness.click(main, R.id.iv_photo);
        // started(main) is the intent that the photo button fired. The publishing screen is built
        // from that intent.
        SendFriendcircleActivity send = Robolectric.buildActivity(SendFriendcircleActivity.class, started(main)).setup().get();
        // The screen shows a dialog when it opens, and the test waits until it is gone before
        // typing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        Harness.type(send, R.id.et_text, "sunny day");
        // The two pictures get different bytes, so the check at the end can tell each uploaded
        // copy apart.
        File first = picture("first.png", new byte[]{1, 2}), second = picture("second.png", new byte[]{3, 4});
        pick(send, first, second);
        // Three adapter items: the two picked pictures plus the "add" tile.
        assertEquals(3, ((RecyclerView) send.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // tap idles the looper until the fast-click guard lets the tap through, then clicks. A
        // plain click could be dropped.
        tap(send, R.id.record);
        waitFor(() -> send.findViewById(R.id.ll_luyin).getVisibility() == View.VISIBLE);
        tap(send, R.id.bt_luyin_start);
        assertEquals("录音中", text(send.getWindow().getDecorView(), R.id.tv_record_type));
        // tap idles 1 s before each click. The 4 s here plus the 1 s before the stopping tap make
        // a 5 s recording, which is the "5s" and "5" checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(send, R.id.bt_luyin_start);
        assertEquals("录音完成", text(send.getWindow().getDecorView(), R.id.tv_record_type));
        // the play button plays the recording and stops it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        View play = send.findViewById(R.id.bt_bofang_zanting);
        tap(send, R.id.bt_bofang_zanting);
        // While playing, the button's background comes from bofangtingzhi. The next tap stops
        // playback and sets bofangkaishi back.
        waitFor(() -> shadowOf(play.getBackground()).getCreatedFromResId() == R.mipmap.bofangtingzhi);
        tap(send, R.id.bt_bofang_zanting);
        assertEquals(R.mipmap.bofangkaishi, shadowOf(play.getBackground()).getCreatedFromResId());
        // Saving the recording shows its length in whole seconds: 5 s becomes "5s".
        tap(send, R.id.bt_luyinbaocun);
        assertEquals("5s", text(send.getWindow().getDecorView(), R.id.tv_record_time_shape));

        tap(send, R.id.bt_aite);
        // The @ button starts the friend picker with request code 2. The test builds that picker
        // from the captured intent.
        Intent picker = forResult(send, 2);
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, picker).setup().get();
        friendRow(friends, 0).performClick();
        Harness.click(friends, R.id.tv_sure);
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the publishing screen here.
        shadowOf(send).receiveResult(picker, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());

        tap(send, R.id.tv_save);
        // Saving uploads the media and sends the dynamic. The screen finishes only after that
        // succeeds.
        waitFor(send::isFinishing);
        Store.Dynamic d = newest(me);
        assertEquals("sunny day", d.title);
        assertEquals("杭州", d.address);
        assertEquals(2, d.picurl.size());
        // The voice URL ends in .mp3, and voidTime holds the length as a bare number of seconds.
        assertTrue(d.voidUrl.endsWith(".mp3"));
        assertEquals("5", d.voidTime);
        assertEquals(pal.uid, d.atters.get(0));

        // the feed shows it with its pictures (served by the object storage), voice and friend
        RecyclerView recommended = feed(main, 0);
        // The list's parent is the refresh layout. Pulling it down reloads the recommended tab so
        // the new dynamic appears.
        Plaza.pull((View) recommended.getParent(), false);
        View row = row(recommended, "sunny day");
        assertEquals("5s", text(row, R.id.tv_record_time_shape));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_record_shape_groud).getVisibility());
        // shows walks the mention list's views and looks for a TextView with exactly this text.
        assertTrue(shows(row.findViewById(R.id.rcv_aite), "@Eli"));
        ((NineGridView) row.findViewById(R.id.rv)).getChildAt(1).performClick();
        // Clicking a picture tile starts the preview screen. Its intent carries the list of
        // ImageInfo for every picture of the dynamic.
        List<ImageInfo> pictures = (List<ImageInfo>) started(main).getSerializableExtra(ImagePreviewActivity.IMAGE_INFO);
        // Fetching each big-image URL returns the bytes that were picked, so the pictures went
        // through upload and are served back in order.
        assertArrayEquals(new byte[]{1, 2}, fetch(pictures.get(0).getBigImageUrl()));
        assertArrayEquals(new byte[]{3, 4}, fetch(pictures.get(1).getBigImageUrl()));
    }

    @Test
    public void theRulesOfPublishing() throws IOException {
        // Signs in first: the screen below is built without an intent and acts for this user.
        Store.User me = signedIn("13600000211", "Fox", "m");
        SendFriendcircleActivity send = Robolectric.buildActivity(SendFriendcircleActivity.class).setup().get();

        // nothing to publish
        tap(send, R.id.tv_save);
        // With no text, pictures or voice, saving only shows this toast and the screen stays open.
        waitForToast("动态内容不能为空");
        assertFalse(send.isFinishing());

        // ten picked, nine kept: they fill the grid (no "add" tile); one of them can't be uploaded:
        // nothing is sent
        List<File> files = new ArrayList<>();
        // Ten files, and file 0 is never written. It does not exist on disk, so its upload fails,
        // while files 1 to 9 each hold one distinct byte.
        for (int i = 0; i < 10; i++) {
            files.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "nine" + i + ".png"));
            if (i > 0) {
                write(files.get(i), new byte[]{(byte) i});
            }
        }
        pick(send, files.toArray(new File[0]));
        // Nine adapter items are all pictures: once nine are kept there is no "add" tile, and the
        // tenth pick is dropped.
        assertEquals(9, ((RecyclerView) send.findViewById(R.id.recycler)).getAdapter().getItemCount());
        tap(send, R.id.tv_save);
        waitForToast("图片上传失败");
        // The extra idle lets any upload or request still queued run, so the null check below sees
        // the final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One failed upload means no dynamic is sent at all, so the author still has none in the
        // store.
        assertEquals(null, newest(me));
        // once it can, the next try sends the dynamic with the nine pictures, each once
        write(files.get(0), new byte[]{9});
        tap(send, R.id.tv_save);
        waitFor(send::isFinishing);
        assertEquals(9, newest(me).picurl.size());
        // A set of the nine URLs still holds nine, so no URL appears twice.
        assertEquals(9, new HashSet<>(newest(me).picurl).size());
    }

    @Test
    public void atMostFiveFriendsSixtySecondsAndBack() {
        Store.User me = signedIn("13600000221", "Gil", "m");
        for (int i = 1; i <= 6; i++) {
            // Six friends, with phone numbers ending in 1 to 6, all under one index letter, so
            // friendRow can reach them by position.
            Plaza.befriend(me, user("1360000023" + i, "Fan" + i));
        }
        ActivityController<SendFriendcircleActivity> screen = Robolectric.buildActivity(SendFriendcircleActivity.class).setup();
        SendFriendcircleActivity send = screen.get();
        // Waits until the screen's opening dialog is closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        tap(send, R.id.bt_aite);
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, forResult(send, 2)).setup().get();
        // The sixth click goes past the limit. It brings the toast, and the confirm label keeps
        // the count at 5.
        for (int i = 0; i < 6; i++) {
            friendRow(friends, i).performClick();
        }
        waitForToast("最多只能@5个好友哦");
        assertEquals("确定(5)", text(friends.getWindow().getDecorView(), R.id.tv_sure));

        // a recording stops by itself at 60 s
        tap(send, R.id.record);
        waitFor(() -> send.findViewById(R.id.ll_luyin).getVisibility() == View.VISIBLE);
        tap(send, R.id.bt_luyin_start);
        // 61 s is past the recorder's 60 s limit. The recording ends by itself and the playback
        // area appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("录音完成", text(send.getWindow().getDecorView(), R.id.tv_record_type));
        assertEquals(View.VISIBLE, send.findViewById(R.id.rl_play_ground).getVisibility());

        // leaving while recording again ends the recording and lets the recorder go: the next screen records
        tap(send, R.id.bt_luyinshanchu);
        tap(send, R.id.bt_luyin_start);
        assertEquals("录音中", text(send.getWindow().getDecorView(), R.id.tv_record_type));
        tap(send, R.id.iv_back);
        assertTrue(send.isFinishing());
        // Runs the screen through pause, stop and destroy, as leaving it does, while the recording
        // is still running.
        screen.pause().stop().destroy();
        // Starts the shared RecordManager directly. Meanwhile the destroyed screen's label already
        // reads the finished state.
        RecordManager.getInstance().start();
        assertEquals("录音完成", text(send.getWindow().getDecorView(), R.id.tv_record_type));
        RecordManager.getInstance().stop();
        // A new publishing screen can start its own recording once the shared recorder is stopped
        // again.
        SendFriendcircleActivity next = Robolectric.buildActivity(SendFriendcircleActivity.class).setup().get();
        tap(next, R.id.record);
        waitFor(() -> next.findViewById(R.id.ll_luyin).getVisibility() == View.VISIBLE);
        tap(next, R.id.bt_luyin_start);
        assertEquals("录音中", text(next.getWindow().getDecorView(), R.id.tv_record_type));
        // A second tap on the start button stops the recording, as in the first test, so this test
        // ends with nothing recording.
        tap(next, R.id.bt_luyin_start);
    }

    /** Taps the "add" tile and gives the picker's result: the files. */
    private static void pick(Activity send, File... files) {
        ((RecyclerView) send.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // 188 is the request code the screen uses for its picture picker.
        Intent picker = forResult(send, 188);
        // The first file starts the ClipData and the rest are added after it, so the screen gets
        // them in the order given.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, result);
        // Idling lets the screen handle the result and update its adapter before the item count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start a screen for this result (permissions are checked off the main thread). */
    private static Intent forResult(Activity activity, int requestCode) {
        // getNextStartedActivityForResult removes each entry it returns, so intents with other
        // request codes are dropped while this waits for the one asked for.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            started[0] = shadowOf(activity).getNextStartedActivityForResult();
            return started[0] != null && started[0].requestCode == requestCode;
        });
        return started[0].intent;
    }

    /** A friend row of the @ picker (all friends share one index letter here). */
    private static View friendRow(FriendListActivity friends, int index) {
        RecyclerView groups = friends.findViewById(R.id.listview);
        // Child 0 of the list is the single letter group. Its inner lv holds one row per friend,
        // in order.
        return ((ViewGroup) groups.getChildAt(0).findViewById(R.id.lv)).getChildAt(index);
    }

    private static boolean shows(View view, String text) {
        // A TextView matches only on exact text. Any other view that isn't a ViewGroup matches
        // nothing, because the loop condition fails at once.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Searches children depth first and stops at the first match.
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Store.Dynamic newest(Store.User author) {
        Store.Dynamic found = null;
        // Locks the store as the Plaza helpers do, while reading its dynamics.
        synchronized (backend().store) {
            for (Store.Dynamic d : backend().store.dynamics.values()) {
                // Keeps the author's last dynamic in the map's iteration order. Returns null when
                // the author has none.
                found = d.uid.equals(author.uid) ? d : found;
            }
        }
        return found;
    }

    private static File picture(String name, byte[] bytes) {
        // Files go in the app's cache directory, a path the screen can read through a file URI.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        write(file, bytes);
        return file;
    }

    private static void write(File file, byte[] bytes) {
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            // Wraps the checked exception, so callers such as the shadow's stop(), which declares
            // no IOException, can use this.
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            // Reads one byte at a time until read returns -1 at the end of the stream.
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
