/*
 * Base class for Robolectric tests of the clinic app. Each test gets a new SiteServer, and launch
 * points AndroidHost at that server's URL before building an activity. The wait helpers run the
 * main looper repeatedly until a condition holds or 10 s of wall time pass. home and page add the
 * conditions that mark a screen as loaded, and waitForAnswers also waits until no OkHttp call
 * thread for the site URL is left.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import site.AndroidHost;
import site.SiteServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app against a fresh stand-in site server, as the host does, and waits for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClinicTestBase {

    SiteServer site;

    @Before
    public void startSite() throws IOException {
        // A new server per test, so the requests in asked and enquiries never carry over from one
        // test to the next.
        site = new SiteServer();
    }

    @After
    public void stopSite() {
        // JUnit runs @After even when the test fails, so the server is stopped every time.
        site.stop();
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so the host must be set
        // before it runs.
        AndroidHost.start(site.url());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** MainActivity once all six parts of the home screen have been answered. */
    MainActivity home() {
        MainActivity home = launch(MainActivity.class, null);
        // A section counts as done once it has its adapter or slider, or once its layout is GONE,
        // so sections with no data still let the wait end.
        waitFor(() -> home.drawerMenuAdapter != null && home.domain_name != null && home.home_title.length() > 0
                && (home.newsAdapter != null || home.news_layout.getVisibility() == View.GONE)
                && (home.clientLogoAdapter != null || home.client_logo_layout.getVisibility() == View.GONE)
                && (home.sliderLayout != null || home.slider_cardView.getVisibility() == View.GONE));
        return home;
    }

    MultiViewActivity page(String page, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("page", page).putExtra("title", title);
        MultiViewActivity activity = launch(MultiViewActivity.class, intent);
        // This assumes the page shows a dialog while it loads, because getLatestDialog returns
        // null when no dialog has been shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Waits until the site has been asked for each of these requests and the app has been handed every answer. */
    void waitForAnswers(String... reqs) {
        // OkHttp names its call threads "OkHttp " plus the request URL, so when no thread has this
        // prefix, no call to the site is still running.
        String calls = "OkHttp " + site.url();
        waitFor(() -> site.asked.containsAll(Arrays.asList(reqs))
                && Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith(calls)));
        // A final idle delivers the callbacks those calls posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        // Idling first runs posted work, so a dialog that is shown through a post is already
        // recorded.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void waitForImage(ImageView image) {
        waitForImages(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    /** Picasso hands its images over 200 ms after they arrive. */
    static void waitForImages(BooleanSupplier loaded) {
        waitFor(() -> {
            // Each round moves the looper clock 100 ms so Picasso's delayed handover can run,
            // while waitFor's sleep lets real time pass as well.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return loaded.getAsBoolean();
        });
    }

    static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time, 10 000 ms from now. The looper clock is separate and
        // moves only through idle calls.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Pending main-looper work runs before each check, so results posted from background
            // threads are seen.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there within 10 s");
            }
            try {
                // The 10 ms real sleep gives background threads time to make progress between
                // checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
