/*
 * Drives the main screen through Robolectric after a fresh boot, the store's install and a full
 * launch through seeding, so each test starts on a MainActivity with the premium dialog up. The
 * tests check the screen's parts and the dialog's close button, the Home tab's loading view giving
 * way to lists filled from the seeded catalogue, and tab switching with its back-press order,
 * where an open player panel takes the first back. Two private helpers find a navigation item and
 * check that the fragment container holds exactly one fragment carrying the expected marker view,
 * with only the matching tab selected.
 */
package com.norretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set anew by start before each test and read by both helpers.
     */
    private MainActivity main;

    /**
     * boot resets the app's statics first, and the store is installed before launch so that
     * MainActivity's billing client finds it when it starts.
     */
    @Before
    public void start() throws Exception {
        AppHost.boot();
        AppHost.installStore();
        main = AppHost.launch().get();
    }

    @Test
    public void mainScreenShowsItsPartsAndThePremiumDialogCloses() {
        // The premium dialog opens at start, so it is the latest dialog shown; assertSame ties it
        // to the activity's own field.
        Dialog premium = ShadowDialog.getLatestDialog();
        assertSame(main.premiumDialog, premium);
        assertTrue(premium.isShowing());
        premium.findViewById(R.id.closeModalPremium).performClick();
        assertFalse(premium.isShowing());

        assertTrue(main.findViewById(R.id.fragmentContainer).isShown());
        assertTrue(main.findViewById(R.id.adViewMasterContainer).isShown());
        ViewGroup nav = main.findViewById(R.id.navView);
        assertTrue(nav.isShown());
        // texts keeps only shown, non-empty texts in child order, so this also fixes the order of
        // the tabs.
        assertEquals(Arrays.asList("Home", "Artists", "Collection", "More"), AppHost.texts(nav));
        assertEquals(PanelState.COLLAPSED, main.slidingPanel.getPanelState());
        View head = main.findViewById(R.id.playerHead);
        // With the panel collapsed, the player head must have a height and its parent must be no
        // taller than it.
        assertTrue(head.isShown() && head.getHeight() > 0);
        assertTrue(((View) head.getParent()).getHeight() <= head.getHeight());
    }

    @Test
    public void homeLoadsJamFeaturedAndArtistLists() {
        // Lets the Home opened by the launch finish loading before the tab is clicked again.
        AppHost.waitFor(main.findViewById(R.id.homeFragmentContainer)::isShown);
        // a fresh Home (the start's one may have loaded during launch) shows its loading view first
        tab(R.id.navigation_home).performClick();
        View loading = main.findViewById(R.id.homeFragmentLoadingContainer);
        View lists = main.findViewById(R.id.homeFragmentContainer);
        // Checked before waitFor runs the looper: the click alone must bring up the loading view.
        assertTrue(loading.isShown());
        assertFalse(lists.isShown());
        AppHost.waitFor(lists::isShown);
        assertFalse(loading.isShown());
        // seed: 6 tracks of artist 1 ("Jam Tracks"), 9 of four other artists, 5 artists; a track row shows title, artist
        List<String> jams = AppHost.texts(main.findViewById(R.id.rvJamTracks));
        // A track row gives two texts, title and artist, so 10 texts are 5 rows, each naming "Jam
        // Tracks"; the list shows 5 of the 6 jam tracks.
        assertEquals(10, jams.size());
        assertEquals(5, Collections.frequency(jams, "Jam Tracks"));
        List<String> featured = AppHost.texts(main.findViewById(R.id.rvFeaturedMusics));
        // Again 10 texts, so 5 rows, and none of them by artist 1.
        assertEquals(10, featured.size());
        assertFalse(featured.contains("Jam Tracks"));
        List<String> artists = AppHost.texts(main.findViewById(R.id.rvFeaturedArtists));
        // One text per artist card; compared as sets because the order is not checked.
        assertEquals(5, artists.size());
        assertEquals(new HashSet<>(Arrays.asList("Jam Tracks", "Blue Harbor", "Crimson Lake", "Midnight Avenue", "Silver Pines")),
                new HashSet<>(artists));
    }

    @Test
    public void tabsShowTheirFragmentsAndBackFollows() {
        int[] items = {R.id.navigation_home, R.id.navigation_artists, R.id.navigation_collection, R.id.navigation_more};
        int[] marks = {R.id.homeFragmentContainer, R.id.rvAllArtists, R.id.llFragmentCollectionContainer, R.id.rvMoreOptions};
        // Visits Artists, Collection, More, then Home, so the back presses below unwind the
        // history as More, Collection, Artists, Home.
        for (int i : new int[] {1, 2, 3, 0}) {
            tab(items[i]).performClick();
            assertShows(marks[i], items[i]);
        }
        // the panel, when open, takes the first back
        main.findViewById(R.id.playerHead).performClick();
        assertEquals(PanelState.EXPANDED, main.slidingPanel.getPanelState());
        // This back only collapses the panel; the Home fragment stays.
        main.onBackPressed();
        assertEquals(PanelState.COLLAPSED, main.slidingPanel.getPanelState());
        assertShows(marks[0], items[0]);
        for (int i : new int[] {3, 2, 1, 0}) {
            main.onBackPressed();
            assertShows(marks[i], items[i]);
        }
        // Once the history is back at the starting Home, the next back finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Scopes the lookup to the navigation view.
     */
    private View tab(int id) {
        return main.findViewById(R.id.navView).findViewById(id);
    }

    private void assertShows(int mark, int item) {
        // A condition that is already true makes waitFor idle the main looper exactly once, so
        // pending fragment work runs before the checks.
        AppHost.waitFor(() -> true);
        ViewGroup box = main.findViewById(R.id.fragmentContainer);
        // Exactly one child: a switch must replace the previous fragment's view rather than add to
        // it.
        assertEquals(1, box.getChildCount());
        assertNotNull(box.getChildAt(0).findViewById(mark));
        for (int id : new int[] {R.id.navigation_home, R.id.navigation_artists, R.id.navigation_collection, R.id.navigation_more}) {
            // Only the given item is selected; every other tab must be unselected.
            assertEquals(id == item, tab(id).isSelected());
        }
    }
}
