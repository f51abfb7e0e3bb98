/*
 * Drives the launcher's scanning pad on a paused clock: touch() sends presses to the pad image,
 * hold() advances time, and text(), the line view and ads() read back the screen and the ad log.
 * The tests cover a full scan that opens the result, early releases that either reset quietly or
 * warn, and the quit dialog's three buttons.
 */
package com.velsadex.fingerprint.blood.group.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {
    static final String PROMPT = "Place finger on the scanning pad and waiting a second...";
    Activity activity;
    View line;

    @Before
    public void launch() throws Exception {
        // The clock moves only as the test idles, so a touch can be released mid-scan.
        ShadowChoreographer.setPaused(true);
        activity = Launch.launch();
        line = activity.findViewById(R.id.ImageView1);
    }

    /**
     * Sends one event at (10, 10) through the pad image's normal dispatch, so whatever touch
     * handling it has runs as for a finger.
     */
    void touch(int action) {
        activity.findViewById(R.id.Img_icon).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /**
     * Runs the main looper in 10 ms slices so tasks due along the way run in order; ms rounds up
     * to a multiple of 10, e.g. hold(15) advances 20 ms, and 0 advances nothing.
     */
    static void hold(long ms) {
        for (long t = 0; t < ms; t += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    String text() {
        return ((TextView) activity.findViewById(R.id.TextView1)).getText().toString();
    }

    /**
     * ShadowLog keeps every log of the test, so this total only means something as a difference
     * taken before and after an action.
     */
    static long ads() {
        return ShadowLog.getLogsForTag("StartAppAd").stream().filter(l -> l.msg.startsWith("showAd")).count();
    }

    /** Clicks a dialog button and returns how many ads that showed. */
    static long click(AlertDialog dialog, int which) {
        long before = ads();
        dialog.getButton(which).performClick();
        // Lets work posted by the click run before the ads are counted again.
        hold(100);
        return ads() - before;
    }

    @Test
    public void launcherOpensScanningPad() {
        assertTrue(activity instanceof ScanningActivity);
        assertEquals(PROMPT, text());
        assertEquals(View.INVISIBLE, line.getVisibility());
    }

    @Test
    public void holdingThroughTheScanOpensTheResult() {
        touch(MotionEvent.ACTION_DOWN);
        assertEquals("Scanning ...", text());
        // After 700 ms held the line shows and the vibrator was asked for 1500 ms; 7000 ms more
        // brings one ad and the start of ResultActivity.
        hold(700);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(1500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        long before = ads();
        hold(7000);
        assertEquals(before + 1, ads());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void releasingEarlyStopsTheScan() {
        touch(MotionEvent.ACTION_DOWN);
        hold(300);
        touch(MotionEvent.ACTION_UP);
        assertEquals(PROMPT, text());
        // Released at 300 ms: even 3000 ms later the line never showed and no dialog appeared.
        hold(3000);
        assertEquals(View.INVISIBLE, line.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        touch(MotionEvent.ACTION_DOWN);
        // Held for 1000 ms, the release instead hides the line, clears its animation and raises a
        // warning that can only be left by its button.
        hold(1000);
        touch(MotionEvent.ACTION_UP);
        hold(100);
        assertEquals(View.INVISIBLE, line.getVisibility());
        assertNull(line.getAnimation());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry Scan not Compeleted! Try Again..!", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(1, click(dialog, AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // No activity starts afterwards, so the release also dropped the pending result.
        hold(7000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeQuitting() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to Quit!", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(1, click(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Each back press builds a new dialog, so the latest one is the one just shown.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());

        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
