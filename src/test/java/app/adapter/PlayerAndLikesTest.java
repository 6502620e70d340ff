/*
 * Robolectric tests that click through MainActivity's track lists, player head and heart buttons
 * and check views, drawable ids, the like table and logged analytics events. setUp boots the host,
 * installs a fake store, launches the activity, dismisses the premium dialog and waits until both
 * home lists have children. The rows, adapter, text and icon helpers read the hierarchy; likes
 * queries the database on a background thread. AppUtils.player is static, so playback state
 * carries across the activities a test creates, and FirebaseAnalytics.events collects the logged
 * events that some asserts search.
 */
package app.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Track;
import app.screens.PlayerStateListener;
import app.screens.Tunings;
import app.core.AppUtils;


import com.android.vending.billing.StoreBinder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norretix.AppHost;
import com.norretix.MainActivity;
import com.norretix.R;
import com.norretix.database.AppDatabase;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndLikesTest {
    /**
     * Kept so tests can pause, resume, stop and destroy the activity themselves.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    /**
     * The fake store; markNextPurchasePaid makes the next purchase succeed.
     */
    StoreBinder store;

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        store = AppHost.installStore();
        controller = AppHost.launch();
        main = controller.get();
        // Dismissed here so a later check that the dialog is showing only sees a showing the test
        // itself caused.
        main.premiumDialog.dismiss();
        AppHost.waitFor(() -> rows(R.id.rvJamTracks).getChildCount() > 0 && rows(R.id.rvFeaturedMusics).getChildCount() > 0);
    }

    /**
     * Returns the list's first child; the tests treat that child's children as the rows.
     */
    ViewGroup rows(int list) {
        return (ViewGroup) ((ViewGroup) main.findViewById(list)).getChildAt(0);
    }

    TrackAdapter adapter(int list) {
        return (TrackAdapter) ((RecyclerView) main.findViewById(list)).getAdapter();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String text(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Gives 0 for an image with no drawable, otherwise the resource id the drawable was created
     * from, so asserts compare against R.drawable ids.
     */
    static int icon(View image) {
        return ((ImageView) image).getDrawable() == null ? 0 : shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts rows of the like table for one track on a background thread, closing the database in
     * finally so the check adds nothing to the count openDatabases reports.
     */
    int likes(long trackId) throws Exception {
        return AppHost.bg(() -> {
            AppDatabase db = AppHost.db();
            // The id is concatenated into a string because rawQuery takes its bind arguments as
            // strings.
            try (Cursor c = db.open().b.rawQuery("SELECT count(*) FROM `like` WHERE id_music = ?", new String[] {"" + trackId})) {
                c.moveToFirst();
                return c.getInt(0);
            } finally {
                db.close();
            }
        });
    }

    /**
     * Taps the first jam track, waits until the player's Z() returns 3, and returns the Track at
     * index 0 of that adapter.
     */
    Track playJamTrack() {
        rows(R.id.rvJamTracks).getChildAt(0).performClick();
        AppHost.waitFor(() -> AppUtils.player.Z() == 3);
        return adapter(R.id.rvJamTracks).tracks.get(0);
    }

    /**
     * One tap must collapse the panel, show the like and info buttons, copy the row title into
     * both title views, show Jam Tracks as artist, load the track's file url and log PLAY_MUSIC
     * with the title.
     */
    @Test
    public void tappingATrackRowPlaysIt() {
        View row = rows(R.id.rvJamTracks).getChildAt(0);
        Track track = adapter(R.id.rvJamTracks).tracks.get(0);
        // Before any track plays the like button is gone, so the later VISIBLE check shows the tap
        // made it appear.
        assertEquals(View.GONE, visibility(R.id.ibLikePlayer));
        row.performClick();
        assertEquals(PanelState.COLLAPSED, main.slidingPanel.getPanelState());
        assertEquals(View.VISIBLE, visibility(R.id.ibLikePlayer));
        assertEquals(View.VISIBLE, visibility(R.id.ibInfoPlayer));
        String title = text(row, R.id.tvMusicItemTitle);
        assertEquals(title, text(R.id.tvMusicTitlePlayerHead));
        assertEquals(title, text(R.id.tvMusicTitlePlayer));
        assertEquals("Jam Tracks", text(R.id.tvArtistNamePlayerHead));
        assertEquals("Jam Tracks", text(R.id.tvArtistNamePlayer));
        assertEquals(track.fileUrl, ((d.d.b.b.d1.w) AppUtils.player.w).uri.toString());
        View playPause = main.findViewById(R.id.ibPlayPauseHead);
        ImageView art = main.findViewById(R.id.ivArtistPlayer);
        AppHost.waitFor(() -> AppUtils.player.Z() == 3 && art.isShown() && art.getDrawable() != null);
        assertEquals(R.drawable.logo, icon(art));
        View head = main.findViewById(R.id.playerHead);
        // The head must have height and its parent must be no taller, so the collapsed panel shows
        // just the head.
        assertTrue(head.getHeight() > 0 && ((View) head.getParent()).getHeight() <= head.getHeight());
        assertTrue(playPause.isShown());
        assertEquals(R.drawable.ic_pause_white_24dp, icon(playPause));
        // Each tap flips playback, and the icon follows: pause icon while playing, play icon while
        // paused.
        playPause.performClick();
        assertFalse(AppUtils.player.z0());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(playPause));
        playPause.performClick();
        assertTrue(AppUtils.player.z0());
        assertEquals(R.drawable.ic_pause_white_24dp, icon(playPause));
        head.performClick();
        assertTrue(art.isShown());
        assertFalse(main.findViewById(R.id.pbPlayerIndicator).isShown());
        // findFirst().get() throws, failing the test, when no PLAY_MUSIC event was logged.
        FirebaseAnalytics.Event play = FirebaseAnalytics.events.stream().filter(e -> e.name.equals("PLAY_MUSIC")).findFirst().get();
        assertEquals(track.title, play.params.getString(FirebaseAnalytics.Param.ITEM_NAME));
    }

    /**
     * Likes the first featured track from its row, finds it alone in the collection, unlikes it
     * there, and expects the empty collection view on the next visit.
     */
    @Test
    public void aRowHeartLikesAndUnlikesAndTheCollectionFollows() throws Exception {
        // Taken first so the last assert can check the like toggles and collection loads left no
        // extra database open.
        int open = AppHost.openDatabases();
        View row = rows(R.id.rvFeaturedMusics).getChildAt(0);
        String title = text(row, R.id.tvMusicItemTitle);
        long id = adapter(R.id.rvFeaturedMusics).tracks.get(0).id;
        View heart = row.findViewById(R.id.ibMusicLiked);
        assertEquals(R.drawable.ic_favorite_border_black_24dp, icon(heart));
        heart.performClick();
        AppHost.waitFor(() -> icon(heart) == R.drawable.ic_favorite_black_24dp);
        assertEquals(1, likes(id));

        main.findViewById(R.id.navigation_collection).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.rvCollection) != null && rows(R.id.rvCollection).getChildCount() > 0);
        assertEquals(1, rows(R.id.rvCollection).getChildCount());
        View liked = rows(R.id.rvCollection).getChildAt(0);
        assertEquals(title, text(liked, R.id.tvMusicItemTitle));
        View likedHeart = liked.findViewById(R.id.ibMusicLiked);
        assertEquals(R.drawable.ic_favorite_black_24dp, icon(likedHeart));
        likedHeart.performClick();
        AppHost.waitFor(() -> icon(likedHeart) == R.drawable.ic_favorite_border_black_24dp);
        assertEquals(0, likes(id));

        // Tapping the tab again reloads the collection, which is empty after the unlike.
        main.findViewById(R.id.navigation_collection).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.llFragmentCollectionEmptyList) != null
                && main.findViewById(R.id.llFragmentCollectionEmptyList).isShown());
        assertTrue("each like toggle and collection load closes its database", AppHost.openDatabases() <= open);
    }

    /**
     * The player's heart writes a like row for the playing track on the first tap and removes it
     * on the second.
     */
    @Test
    public void thePlayersHeartTogglesTheLikeOfThePlayingTrack() throws Exception {
        Track track = playJamTrack();
        View heart = main.findViewById(R.id.ibLikePlayer);
        heart.performClick();
        AppHost.waitFor(() -> icon(heart) == R.drawable.ic_favorite_black_24dp);
        assertEquals(1, likes(track.id));
        heart.performClick();
        AppHost.waitFor(() -> icon(heart) == R.drawable.ic_favorite_border_black_24dp);
        assertEquals(0, likes(track.id));
    }

    /**
     * The first jam track has title, instruments and tone, and each of its other five info fields
     * shows two dashes, its empty value.
     */
    @Test
    public void theInfoButtonShowsThePlayingTracksFieldsWithDashesForEmptyOnes() {
        Track track = playJamTrack();
        main.findViewById(R.id.ibInfoPlayer).performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(track.title, text(root, R.id.tvMusicInfoTitle));
        assertEquals(track.instruments, text(root, R.id.tvMusicInfoInstruments));
        assertEquals(track.tone, text(root, R.id.tvMusicInfoTone));
        for (int id : new int[] {R.id.tvMusicInfoLabel, R.id.tvMusicInfoAlbum, R.id.tvMusicInfoReleaseDate,
                R.id.tvMusicInfoSongwriter, R.id.tvMusicInfoLylrics}) {
            assertEquals("--", text(root, id));
        }
    }

    /**
     * A free user's download tap shows the premium dialog and starts nothing; after a paid
     * purchase the same tap opens the file url with ACTION_VIEW and leaves the dialog closed.
     */
    @Test
    public void downloadAsksAFreeUserToBuyAndOpensTheFileForAPremiumOne() throws Exception {
        Track track = playJamTrack();
        main.findViewById(R.id.ibDownloadPlayer).performClick();
        assertSame(main.premiumDialog, ShadowDialog.getLatestDialog());
        assertTrue(main.premiumDialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        store.markNextPurchasePaid();
        AppHost.buy(main);
        // The second tap waits for Tunings.loaded to turn true after the purchase.
        AppHost.waitFor(() -> Tunings.loaded);
        main.findViewById(R.id.ibDownloadPlayer).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(track.fileUrl, view.getDataString());
        assertFalse(main.premiumDialog.isShowing());
    }

    /**
     * Pausing the activity while a free user plays stops playback, and resuming shows a new
     * premium dialog object rather than the one dismissed in setUp.
     */
    @Test
    public void leavingWhileAFreeUserPlaysPausesAndOffersPremiumOnReturn() {
        playJamTrack();
        Dialog first = main.premiumDialog;
        controller.pause();
        assertFalse(AppUtils.player.z0());
        controller.resume();
        assertNotSame(first, main.premiumDialog);
        assertTrue(main.premiumDialog.isShowing());
    }

    /**
     * The first activity is finished and destroyed while the static player holds a track; the new
     * activity's head must show pause after playing and pause the player on tap.
     */
    @Test
    public void aReopenedAppsHeadFollowsThePlayer() {
        playJamTrack();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
        main = AppHost.launch().get();
        AppHost.waitFor(() -> rows(R.id.rvJamTracks).getChildCount() > 0);
        playJamTrack();
        View playPause = main.findViewById(R.id.ibPlayPauseHead);
        assertEquals(R.drawable.ic_pause_white_24dp, icon(playPause));
        playPause.performClick();
        assertFalse(AppUtils.player.z0());
    }

    /**
     * Calls the listener directly with 2, 3, 1, 3, 4 as second argument: 2 shows both progress
     * bars and hides the button and art, 3 shows the button with the pause icon and the art, 1
     * sets the play icon, and 4 leaves the progress bar invisible with the play icon.
     */
    @Test
    public void playerStatesDriveTheHeadButtonAndProgress() {
        PlayerStateListener listener = new PlayerStateListener(main);
        View playPause = main.findViewById(R.id.ibPlayPauseHead);
        main.findViewById(R.id.playerHead).performClick();
        listener.e(true, 2);
        assertTrue(main.findViewById(R.id.pbPlayerIndicator).isShown());
        assertEquals(View.GONE, playPause.getVisibility());
        assertEquals(View.GONE, visibility(R.id.ivArtistPlayer));
        assertEquals(View.VISIBLE, visibility(R.id.pbPlayerIndicator));
        assertEquals(View.VISIBLE, visibility(R.id.pbPlayerIndicatorHead));
        listener.e(true, 3);
        assertEquals(View.VISIBLE, playPause.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.ivArtistPlayer));
        assertEquals(View.GONE, visibility(R.id.pbPlayerIndicator));
        assertEquals(R.drawable.ic_pause_white_24dp, icon(playPause));
        listener.e(true, 1);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(playPause));
        listener.e(true, 3);
        listener.e(true, 4);
        assertEquals(View.INVISIBLE, visibility(R.id.pbPlayerIndicator));
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(playPause));
    }

    @Test
    public void theInfoButtonHidesOnlyWhenEveryInfoFieldButLyricsIsEmpty() throws Exception {
        // Open Water comes from the seeded database; its label is empty.
        Track open = AppHost.bg(() -> AppHost.db().musicDao().findByTitles(Collections.singletonList("Open Water"))).get(0);
        assertEquals("", open.label);
        // Argument order is id, idArtist, title, label, instruments, tone, album, releaseDate,
        // fileUrl, lyrics, songwriter, artistName, so this track has only lyrics and the next only
        // a songwriter.
        Track withLyrics = new Track(1, 2, "L", "", "", "", "", "", open.fileUrl, "Words", "", "A", null, null);
        Track withSongwriter = new Track(2, 2, "S", "", "", "", "", "", open.fileUrl, "", "A. Writer", "A", null, null);
        Track withNulls = new Track(9, 2, "Nulls", null, null, null, null, null, open.fileUrl, null, null, "A", null, null);
        TrackAdapter adapter = adapter(R.id.rvFeaturedMusics);
        // Row 0 has a songwriter and must show the info button; rows 1 to 3 (empty strings, lyrics
        // only, all nulls) must hide it.
        adapter.tracks = Arrays.asList(withSongwriter, open, withLyrics, withNulls);
        adapter.notifyDataSetChanged();
        // Row 0 is tapped before each other row so the button is visible again, proving each tap
        // recomputes it.
        for (int i = 1; i < 4; i++) {
            rows(R.id.rvFeaturedMusics).getChildAt(0).performClick();
            assertEquals(View.VISIBLE, visibility(R.id.ibInfoPlayer));
            rows(R.id.rvFeaturedMusics).getChildAt(i).performClick();
            assertEquals("row " + i, View.GONE, visibility(R.id.ibInfoPlayer));
        }
    }
}
