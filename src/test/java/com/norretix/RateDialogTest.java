/*
 * Tests the rate-this-app prompt across launches, reading and writing its state in the prompt's
 * shared preferences file. Every test boots fresh; AppHost.launch makes the first launch through
 * seeding, and relaunch builds MainActivity directly for each later one, which counts as another
 * launch. The prompt must not appear on the first launch but must appear on the second, and its
 * buttons either open the store page for good or put the next prompt off; each button press is
 * logged under the "RateDialog" tag.
 */
package com.norretix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, computed as a long.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        AppHost.boot();
    }

    static SharedPreferences prefs() {
        // Opens the file the app writes by name, so values set here are what the next launch
        // reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    /** The alert dialogs shown so far, but the seeding's progress dialog. */
    static List<AlertDialog> rateDialogs() {
        // ProgressDialog extends AlertDialog, so it is filtered out to leave only the prompts.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && !(d instanceof ProgressDialog)).map(d -> (AlertDialog) d).collect(Collectors.toList());
    }

    /** A later launch of the app (the first one seeded it). */
    static MainActivity relaunch() {
        // No intent and no SeedActivity, because the first launch has already seeded the
        // catalogue.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches the app twice; returns the rate dialog of the second launch. */
    static AlertDialog secondLaunch() {
        AppHost.launch();
        relaunch();
        // Exactly one prompt across both launches, since the first showed none.
        assertEquals(1, rateDialogs().size());
        return rateDialogs().get(0);
    }

    static void click(AlertDialog dialog, int which) {
        // The idle lets the handlers posted by the click run on the main looper before any results
        // are checked.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertHeard(int which) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RateDialog");
        // Only the latest log line counts, so earlier presses in the same test cannot match.
        assertEquals("Rate dialog button: " + which, logs.get(logs.size() - 1).msg);
    }

    @Test
    public void firstLaunchStoresCountAndDateWithoutDialog() {
        // The stored install date must fall between the times read before and after the launch.
        long before = System.currentTimeMillis();
        AppHost.launch();
        assertEquals(0, rateDialogs().size());
        assertEquals(1, prefs().getInt("android_rate_launch_times", 0));
        long installed = prefs().getLong("android_rate_install_date", 0);
        assertTrue(installed >= before && installed <= System.currentTimeMillis());
    }

    @Test
    public void secondLaunchShowsDialog() {
        AlertDialog dialog = secondLaunch();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        assertEquals("If you enjoy this app, please take a moment to rate it. Thanks for your support!",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Rate now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The launch count has reached 2, the launch on which the prompt first appears.
        assertEquals(2, prefs().getInt("android_rate_launch_times", 0));
    }

    @Test
    public void rateNowOpensStorePageAndNeverAsksAgain() {
        AppHost.launch();
        MainActivity main = relaunch();
        AlertDialog dialog = rateDialogs().get(0);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Rate now starts a VIEW intent for the store page, and either link form is accepted.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        String link = store.getDataString();
        assertTrue(link, link.equals("market://details?id=com.norretix")
                || link.equals("https://play.google.com/store/apps/details?id=com.norretix"));
        assertHeard(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // After Rate now, another launch adds no prompt, so the count stays at 1.
        relaunch();
        assertEquals(1, rateDialogs().size());
    }

    @Test
    public void laterWaitsADay() {
        AlertDialog dialog = secondLaunch();
        long before = System.currentTimeMillis();
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertHeard(DialogInterface.BUTTON_NEUTRAL);
        // The remind key holds the time of the press, so it falls between the times read around
        // the click.
        long remind = prefs().getLong("android_rate_remind_interval", 0);
        assertTrue(remind >= before && remind <= System.currentTimeMillis());
        // A launch right after Later adds no prompt.
        relaunch();
        assertEquals(1, rateDialogs().size());
        // Moving the stored time back a day, from T to T − 86,400,000, makes the day seem past, so
        // the next launch shows a second prompt.
        prefs().edit().putLong("android_rate_remind_interval", remind - DAY).commit();
        relaunch();
        assertEquals(2, rateDialogs().size());
    }
}
