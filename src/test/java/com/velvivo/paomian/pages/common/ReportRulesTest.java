package com.velvivo.paomian.pages.common;

import static com.velvivo.paomian.Harness.backend;
import static com.velvivo.paomian.Harness.click;
import static com.velvivo.paomian.Harness.signedIn;
import static com.velvivo.paomian.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Store;

import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The report rules of the backend stand-in, through the details screen's 举报. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    @Test
    public void aReportTakesCreditOncePerReporterAndCanPutTheUserInTheBlackHouse() {
        Store store = backend().store;
        Store.User author;
        synchronized (store) {
            author = store.newUser("13300000002");
            author.nickname = "被举报者";
            author.xy = Store.BANNED_BELOW + 5;
        }
        signedIn("13300000001", "举报者", "m");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundDetilesActivity.class)
                .putExtra("id", "none").putExtra("uid", author.uid);
        GroundDetilesActivity activity = Robolectric.buildActivity(GroundDetilesActivity.class, intent).setup().get();

        for (int i = 1; i <= 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(activity, R.id.rl_dialog);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.three).performClick();
            int reports = i;
            waitFor(() -> {
                synchronized (store) {
                    return store.reports.stream().filter(r -> r.touid.equals(author.uid)).count() == reports;
                }
            });
        }
        synchronized (store) {
            assertEquals(Store.BANNED_BELOW - 5, author.xy);
            assertTrue(author.banned());
            assertTrue(author.banReason.length() > 0 && author.banEnd.length() > 0);
            assertEquals(1, store.creditRecords.stream().filter(r -> r.uid.equals(author.uid)).count());
        }
    }
}
