/*
 * Checks the result screen, built fresh by each open(): the label it picks, the bell it starts,
 * and that either way back shows one ad and finishes.
 */
package com.velsadex.fingerprint.blood.group.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * The 1000 and 0 are the bell's duration and preparation delay in milliseconds, so the player
     * is prepared at once during setup.
     */
    @Before
    public void knowTheBell() {
        // The host's part: Robolectric plays only media it has been told of.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bell),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    ResultActivity open() {
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    @Test
    public void everyLabelShowsItsOwnTrait() {
        Set<String> texts = new HashSet<>();
        // Opens up to 500 screens and stops once eight different labels are seen; if fewer turn
        // up, the count below fails.
        for (int i = 0; i < 500 && texts.size() < 8; i++) {
            String text = ((TextView) open().findViewById(R.id.bt)).getText().toString();
            assertFalse(text, text.endsWith("null"));
            texts.add(text);
        }
        assertTrue(texts.contains("[O+]\n\nHelpful for everyone"));
        // Each label is split at its blank line, e.g. "[O+]\n\nHelpful for everyone" gives
        // "Helpful for everyone", and eight distinct traits must remain.
        assertEquals(8, texts.stream().map(text -> text.split("\n\n")[1]).distinct().count());
    }

    @Test
    public void bellRingsAndBackLeavesWithAnAd() {
        ResultActivity activity = open();
        assertTrue(activity.myMediaPlayer.isPlaying());
        // ads() counts over the whole test, so the checks compare with this start: one more after
        // the button, two more after back.
        long before = ScanningActivityTest.ads();
        activity.findViewById(R.id.btnback).performClick();
        assertEquals(before + 1, ScanningActivityTest.ads());
        assertTrue(activity.isFinishing());

        activity = open();
        activity.onBackPressed();
        assertEquals(before + 2, ScanningActivityTest.ads());
        assertTrue(activity.isFinishing());
    }
}
