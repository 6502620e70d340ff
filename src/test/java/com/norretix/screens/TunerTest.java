/*
 * Robolectric tests for the tuner screen, DiapasonActivity. One test reaches it from the More
 * tab's "Guitar tuner" row; for a premium user it opens at once with no ad. Another clicks notes
 * and checks that each one loops its raw sound until Stop, pause or destroy. A third picks a
 * tuning in TuningSelectionActivity and hands the result back. The last adds notes built from
 * attributes. The notes share the static AppUtils.soundPool and AppUtils.soundId, which
 * assertPlaysOnLoop reads after a click, and the helpers reach each note as a child of the
 * notesContainer's first child.
 */
package com.norretix.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.screens.Tunings;
import app.core.AppUtils;
import com.android.vending.billing.StoreBinder;
import com.norretix.AppHost;
import com.norretix.MainActivity;
import com.norretix.R;
import com.norretix.custom_views.DiapasonNote;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class TunerTest {
    @Before
    public void setUp() {
        AppHost.boot();
    }

    @Test
    public void moreOpensTunerWithStandardNotesAfterRewardOrAtOnceForPremium() throws Exception {
        // The store handle is kept so the purchase later in this test can be marked paid before
        // AppHost.buy runs.
        StoreBinder store = AppHost.installStore();
        MainActivity main = AppHost.launch().get();
        main.findViewById(R.id.navigation_more).performClick();
        // The list of options may not exist right after the tab click, so the test waits for it
        // before searching.
        AppHost.waitFor(() -> main.findViewById(R.id.rvMoreOptions) != null);
        ((View) AppHost.find(main.findViewById(R.id.rvMoreOptions), "Guitar tuner").getParent()).performClick();
        // Robolectric records the started activity but does not create it, so the test builds
        // DiapasonActivity itself from this intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DiapasonActivity.class.getName(), intent.getComponent().getClassName());

        DiapasonActivity tuner = Robolectric.buildActivity(DiapasonActivity.class, intent).setup().get();
        // A user who has not paid gets one view in the ad container; the premium screen below
        // expects zero.
        assertEquals(1, ((ViewGroup) tuner.findViewById(R.id.adViewDiapasonContainer)).getChildCount());
        // the controller idles the looper: the rewarded ad has loaded, been shown and rewarded
        assertTrue(tuner.contentLayout.isShown());
        assertFalse(tuner.pbLayout.isShown());
        assertEquals("Standard", text(tuner, R.id.selectedTuning));
        // The six notes are joined by spaces; a hidden note would read "?".
        assertEquals("E A D G B E", notes(tuner));

        store.markNextPurchasePaid();
        AppHost.buy(main);
        // The new screen is built only once Tunings.loaded is true after the purchase.
        AppHost.waitFor(() -> Tunings.loaded);
        DiapasonActivity premium = Robolectric.buildActivity(DiapasonActivity.class).setup().get();
        assertTrue(premium.contentLayout.isShown());
        assertNull(premium.rewardedAd);
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.adViewDiapasonContainer)).getChildCount());
    }

    @Test
    public void noteLoopsItsSoundUntilStopLeaveOrClose() {
        // The controller is kept so the test can drive pause, resume and destroy itself.
        ActivityController<DiapasonActivity> c = Robolectric.buildActivity(DiapasonActivity.class).setup();
        // Note index 0, the first string, plays R.raw.e2.
        assertPlaysOnLoop(note(c.get(), 0), R.raw.e2);
        c.get().findViewById(R.id.btnDiapasonStop).performClick();
        assertNull(AppUtils.soundPool);

        assertPlaysOnLoop(note(c.get(), 1), R.raw.a2);
        // Pausing clears the pool just as Stop does; resume follows so the next click has a live
        // screen.
        c.pause();
        assertNull(AppUtils.soundPool);
        c.resume();

        SoundPool pool = assertPlaysOnLoop(note(c.get(), 2), R.raw.d3);
        c.pause().stop().destroy();
        // The pool from before destroy must not remain as AppUtils.soundPool; a null pool also
        // passes this check.
        assertNotSame(pool, AppUtils.soundPool);

        c = Robolectric.buildActivity(DiapasonActivity.class).setup();
        // A fresh screen still plays: index 5, the sixth string, uses R.raw.e4.
        assertPlaysOnLoop(note(c.get(), 5), R.raw.e4);
    }

    @Test
    public void chosenTuningReplacesTheNotesAfterReward() {
        DiapasonActivity tuner = Robolectric.buildActivity(DiapasonActivity.class).setup().get();
        tuner.findViewById(R.id.cvSpinnerTunings).performClick();
        Intent request = shadowOf(tuner).getNextStartedActivity();
        assertEquals(TuningSelectionActivity.class.getName(), request.getComponent().getClassName());

        TuningSelectionActivity sel = Robolectric.buildActivity(TuningSelectionActivity.class, request).setup().get();
        assertEquals("Select the desired tuning", sel.getTitle().toString());
        // The list's first child holds one row view per tuning, in list order.
        ViewGroup rows = (ViewGroup) ((ViewGroup) sel.findViewById(R.id.rvTunings)).getChildAt(0);
        String[] names = {"Standard", "Half step down", "Drop D", "Open E", "DADGAD"};
        String[] notes = {"E, A, D, G, B, E", "D#, G#, C#, F#, A#, D#", "D, A, D, G, B, E", "E, B, E, G#, B, E", "D, A, D, G, A, D"};
        assertEquals(5, rows.getChildCount());
        for (int i = 0; i < 5; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tvTuningItemName)).getText().toString());
            assertEquals(notes[i], ((TextView) row.findViewById(R.id.tvTuningItemDescription)).getText().toString());
            // The row image must have been created from R.drawable.logo.
            assertEquals(R.drawable.logo, shadowOf(((android.widget.ImageView) row.findViewById(R.id.ivTuningItem))
                    .getDrawable()).getCreatedFromResId());
        }

        View dropD = rows.getChildAt(2);
        // The info button opens a dialog about the row without selecting the tuning.
        dropD.findViewById(R.id.ibTuningInfo).performClick();
        AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("Drop D", ((TextView) info.findViewById(R.id.tvTuningItemInfoName)).getText().toString());
        assertEquals(sel.getString(R.string.tuning_info_drop_d),
                ((TextView) info.findViewById(R.id.tvTuningItemInfo)).getText().toString());
        assertEquals("Ok", info.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal is posted to the main looper, so the test idles it before checking isShowing.
        ShadowLooper.idleMainLooper();
        assertFalse(info.isShowing());

        // Clicking the row itself selects Drop D and ends the selection screen with RESULT_OK.
        dropD.performClick();
        assertTrue(sel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        // Robolectric does not return results on its own, so the result intent is handed to the
        // tuner explicitly.
        shadowOf(tuner).receiveResult(request, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        // The content stays hidden until the looper idles, and the notes change only after that.
        assertFalse(tuner.contentLayout.isShown());
        ShadowLooper.idleMainLooper();
        assertTrue(tuner.contentLayout.isShown());
        assertEquals("Drop D", text(tuner, R.id.selectedTuning));
        assertEquals("D A D G B E", notes(tuner));
        assertPlaysOnLoop(note(tuner, 0), R.raw.d2);
    }

    @Test
    public void noteLabelDropsOctaveShowsSharpAndNoteWithoutSoundFallsBackToMinusOne() {
        DiapasonActivity tuner = Robolectric.buildActivity(DiapasonActivity.class).setup().get();
        ViewGroup container = tuner.findViewById(R.id.notesContainer);
        // "a_3" must show as "A#" and "c4" as "C": the underscore becomes a sharp and the digit is
        // not shown.
        DiapasonNote sharp = new DiapasonNote(tuner, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.noteName, "a_3").build());
        DiapasonNote silent = new DiapasonNote(tuner, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.noteName, "c4").build());
        container.addView(sharp);
        container.addView(silent);
        assertEquals("A#", label(sharp));
        assertEquals("C", label(silent));

        silent.performClick();
        ShadowSoundPool pool = shadowOf(AppUtils.soundPool);
        pool.notifyResourceLoaded(-1, false); // throws unless resource -1 was the one loaded
        // Even with resource -1 loaded, AppUtils.soundId still equals the clicked note's soundId.
        assertEquals(silent.soundId, AppUtils.soundId);
    }

    /**
     * Clicks the note and checks that AppUtils.soundId is the note's. It then reports the raw
     * resource as loaded and expects exactly one playback with loop -1, which SoundPool treats as
     * repeat until stopped. The pool is returned so a caller can compare identities later.
     */
    private static SoundPool assertPlaysOnLoop(DiapasonNote note, int raw) {
        note.performClick();
        SoundPool pool = AppUtils.soundPool;
        assertEquals(note.soundId, AppUtils.soundId);
        shadowOf(pool).notifyResourceLoaded(raw, true);
        List<ShadowSoundPool.Playback> played = shadowOf(pool).getResourcePlaybacks(raw);
        assertEquals(1, played.size());
        assertEquals(-1, played.get(0).loop);
        return pool;
    }

    private static DiapasonNote note(Activity a, int i) {
        // The notes sit inside the container's first child; i runs from 0 (first string) to 5
        // (sixth).
        return (DiapasonNote) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.notesContainer)).getChildAt(0)).getChildAt(i);
    }

    private static String notes(Activity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // each name stands out from its card's colour
            assertNotEquals(((GradientDrawable) note(a, i).getBackground()).getColor().getDefaultColor(),
                    labelView(note(a, i)).getCurrentTextColor());
            // Before reading each label, the loop asserts that the label's text colour differs
            // from its card's GradientDrawable colour.
            out.add(note(a, i).isShown() ? label(note(a, i)) : "?");
        }
        return String.join(" ", out);
    }

    private static TextView labelView(DiapasonNote n) {
        // The label is the first child of the note's last child view.
        return (TextView) ((ViewGroup) n.getChildAt(n.getChildCount() - 1)).getChildAt(0);
    }

    private static String label(DiapasonNote n) {
        return labelView(n).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
