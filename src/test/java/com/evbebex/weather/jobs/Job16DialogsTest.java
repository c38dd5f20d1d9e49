/*
 * Drives MainActivity through launches 1 to 8 in order, each time finishing the previous activity,
 * starting a fresh one and waiting until the launch counter reads the expected number. After each
 * launch, dialog fragments are looked up by class in the activity's fragment manager and acted on
 * by clicking OK, pressing back or tapping stars. What a dialog leads to is read from the next
 * activity Robolectric records as started, from toasts and from isFinishing. Time passes only
 * through settle, which moves the main looper's clock in 100 ms steps.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.evbebex.weather.AppConfig;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.FirstLaunchDialogFragment;
import com.evbebex.weather.ui.home.FiveRateTipDialogFragment;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.WidgetTipDialogFragment;
import com.network.best.weather.forecast.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 16 from the start: the dialogs MainActivity's launch count and back press open, and the rate dialog's stars. */
@RunWith(RobolectricTestRunner.class)
public class Job16DialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller that launch builds; finishActivities walks each one down to
     * destroyed, so no earlier MainActivity is still alive when the next starts.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void finishActivities() {
        started.forEach(c -> c.pause().stop().destroy());
        started.clear();
    }

    /**
     * Runs ceil(ms / 100) steps, each moving the main looper's clock 100 ms and sleeping 10 ms of
     * real time so other threads can post their results. For example, settle(1000) is 10 steps and
     * about 100 ms of real time, and settle(250) would still be 3 steps.
     */
    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Starts the app once more, until the splash is gone and the launch's dialog is due. */
    private MainActivity launch(int count) throws Exception {
        finishActivities();
        AppHost.locateAt(52.52, 13.40);
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        // The counter must equal count exactly, which is why all launches sit in one test method
        // in rising order: a launch skipped or repeated breaks every later check.
        assertTrue(AppHost.waitFor(() -> AppSettings.Launcher.INSTANCE.getLauncherCount() == count));
        settle(1000);
        return started.get(started.size() - 1).get();
    }

    /**
     * Returns the first top-level fragment of the given class, or null when none is attached,
     * which is how a dismissed dialog is recognised; type must be a DialogFragment class or the
     * cast fails.
     */
    private static DialogFragment shown(MainActivity activity, Class<?> type) {
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null);
    }

    /** Taps the star on the rating bar as a finger does. */
    private static void rate(Dialog dialog, int stars) throws InterruptedException {
        RatingBar bar = dialog.findViewById(R.id.rating_bar);
        // Aims at the middle of the chosen star inside the padding. For example, with width 500,
        // no padding and 5 stars, 3 stars gives x = 500 × 2.5 / 5 = 250, so the bar must already
        // be laid out.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.5f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        settle(500);
    }

    @Test
    public void launchCountsAndBackOpenTheirDialogs() throws Exception {
        MainActivity activity = launch(1);
        DialogFragment first = shown(activity, FirstLaunchDialogFragment.class);
        assertTrue(first.getDialog().isShowing());
        first.requireView().findViewById(R.id.btn_ok).performClick();
        settle(300);
        assertNull(shown(activity, FirstLaunchDialogFragment.class));

        // Never rated: back on the home page asks for a rating; three stars go to the feedback mail.
        activity = launch(2);
        assertNull(shown(activity, FiveRateTipDialogFragment.class));
        activity.onBackPressed();
        settle(300);
        rate(shown(activity, FiveRateTipDialogFragment.class).getDialog(), 3);
        // The started activity carries the mail as its EXTRA_INTENT extra, so the mail is read
        // from inside it rather than from the started intent itself.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{AppConfig.getFeedbackEmail()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("feedback-v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(activity.isFinishing());

        // Asked already: launch 3 shows no rate dialog; back needs a second press within 2 s.
        activity = launch(3);
        assertNull(shown(activity, FiveRateTipDialogFragment.class));
        activity.onBackPressed();
        settle(300);
        assertEquals(app.getString(R.string.press_again_exit_application), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // 2.5 s of looper time outlasts the 2 s window, so the next press counts as a first press
        // again: one more toast and no finish. The press right after it falls inside the window
        // and finishes.
        settle(2500);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = launch(4);
        DialogFragment tip = shown(activity, WidgetTipDialogFragment.class);
        assertTrue(tip.getDialog().isShowing());
        tip.requireView().findViewById(R.id.btn_ok).performClick();
        settle(300);
        assertNull(shown(activity, WidgetTipDialogFragment.class));

        // Launches 5 to 7 open no rate dialog on start; unlike launch 2, launch 8 shows it without
        // a back press.
        for (int count = 5; count < 8; count++) {
            assertNull(shown(launch(count), FiveRateTipDialogFragment.class));
        }
        // Launch 8 asks again as five stars were never given; five stars open the store page.
        activity = launch(8);
        rate(shown(activity, FiveRateTipDialogFragment.class).getDialog(), 5);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertNull(shown(activity, FiveRateTipDialogFragment.class));
    }
}
