/*
 * Tests first-launch seeding and the database the app builds. Database work goes through
 * AppHost.bg because the database refuses the main thread, and each step opens its own database
 * through AppHost.db. The seeding test plants stray rows, launches, and rebuilds the expected
 * artist and music rows from the bundled JSON assets to compare with the tables. The other tests
 * check that a stored seed version of 2 skips seeding, that a music table with an extra column is
 * refused when opened, and how findByTitles filters and limits its results.
 */
package com.norretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import app.model.Track;

import com.norretix.screens.SeedActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeedAndDatabaseTest {
    /**
     * The test application, taken fresh in setUp after boot.
     */
    private Application app;

    @Before
    public void setUp() {
        AppHost.boot();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchReplacesTheTablesWithTheBundledCatalogueAndOpensMain() throws Exception {
        // rows left by an older build: the seed must empty like, music and artist
        AppHost.bg(() -> {
            android.database.sqlite.SQLiteDatabase sql = AppHost.db().open().b;
            sql.execSQL("INSERT INTO artist (id, name) VALUES (?, ?)", new Object[] {9, "Old"});
            sql.execSQL("INSERT INTO music (id, id_artist, liked, title) VALUES (?, ?, ?, ?)", new Object[] {50, 9, 1, "Old"});
            // like is a SQL keyword, hence the backticks.
            sql.execSQL("INSERT INTO `like` (id_music) VALUES (?)", new Object[] {50});
            return null;
        });
        SeedActivity seed = AppHost.startFromLauncher();

        // SeedActivity hands over to MainActivity and finishes, and its progress dialog is closed
        // by then.
        assertEquals(MainActivity.class.getName(), shadowOf(seed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(seed.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Seeding records version 2, which a later launch reads to skip seeding.
        assertEquals(2, app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("SEED_VERSION", 0));
        // Artist 1, "Jam Tracks", is not in backing-tracks.json, so it is listed first by hand;
        // the others follow the file's order, which the ORDER BY id query must match.
        List<String> artists = new ArrayList<>(List.of("1|Jam Tracks"));
        List<String> tracks = new ArrayList<>();
        JSONArray backing = new JSONArray(asset("backing-tracks.json"));
        for (int i = 0; i < backing.length(); i++) {
            JSONObject artist = backing.getJSONObject(i);
            artists.add(artist.getLong("id_artist") + "|" + artist.getString("name"));
            JSONArray musics = artist.getJSONArray("musics");
            for (int j = 0; j < musics.length(); j++) {
                // Backing tracks carry bpm 0 and a NULL genre, which read back as "0" and "null"
                // in the joined row.
                tracks.add(artist.getLong("id_artist") + "|" + musics.getJSONObject(j).getString("title") + "|0|null");
            }
        }
        JSONArray jams = new JSONArray(asset("jam-tracks.json"));
        for (int i = 0; i < jams.length(); i++) {
            JSONObject jam = jams.getJSONObject(i);
            // Jam tracks all belong to artist 1 and take their bpm and genre from the file; they
            // come after the backing tracks in id order.
            tracks.add("1|" + jam.getString("name") + "|" + jam.getString("bpm") + "|" + jam.getString("genre"));
        }
        assertEquals(artists, rows("SELECT id, name FROM artist ORDER BY id"));
        assertEquals(tracks, rows("SELECT id_artist, title, bpm, genre FROM music ORDER BY id"));
        // The old like row is gone, and seeding adds none.
        assertEquals(List.of(), rows("SELECT id FROM `like`"));
    }

    @Test
    public void laterLaunchWithSeedVersion2OpensMainWithoutSeeding() {
        // A stored version of 2 makes this a later launch.
        app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putInt("SEED_VERSION", 2).commit();
        SeedActivity seed = AppHost.startFromLauncher();

        assertEquals(MainActivity.class.getName(), shadowOf(seed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(seed.isFinishing());
        // No dialog was ever shown and the database file was never created, so this launch did not
        // open the database.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(app.getDatabasePath("backing-tracks-db").exists());
    }

    @Test
    public void openingATableWhoseColumnsDifferIsRefused() throws Exception {
        AppHost.bg(() -> {
            // An extra column on music makes the schema check fail on the next open.
            AppHost.db().open().b.execSQL("ALTER TABLE music ADD COLUMN extra TEXT");
            return null;
        });
        try {
            // bg rethrows the task's own exception, so the IllegalStateException from the open
            // reaches the catch; fail runs only if the query succeeds.
            AppHost.bg(() -> AppHost.db().musicDao().findByTitles(List.of("Salt Road")));
            fail("opened");
        } catch (IllegalStateException e) {
            // The message names the table and its columns; only its prefix is checked.
            assertTrue(e.getMessage(), e.getMessage().contains("schema does not match: music("));
        }
    }

    @Test
    public void findByTitlesReturnsOnlyListedTitlesAndAtMostFive() throws Exception {
        // A real first launch seeds the catalogue, so the listed titles can exist.
        AppHost.startFromLauncher();
        List<String> listed = List.of("Salt Road", "Pine Ridge", "First Snow", "After Hours", "Shuffle Jam", "Funk Groove");
        List<Track> found = AppHost.bg(() -> AppHost.db().musicDao().findByTitles(listed));
        // Six titles are listed, yet only five come back.
        assertEquals(5, found.size());
        for (Track track : found) {
            assertTrue(track.title, listed.contains(track.title));
        }
        // An unknown title is simply left out, and the track found comes with its artist's name.
        found = AppHost.bg(() -> AppHost.db().musicDao().findByTitles(List.of("Salt Road", "Nowhere")));
        assertEquals(1, found.size());
        assertEquals("Salt Road", found.get(0).title);
        assertEquals("Blue Harbor", found.get(0).artistName);
    }

    private String asset(String name) throws Exception {
        // Reads a bundled asset under app-data as UTF-8 text.
        return new String(app.getAssets().open("app-data/" + name).readAllBytes(), "UTF-8");
    }

    // each row's columns joined by "|", read the way the app's tasks read the tables
    private List<String> rows(String sql) throws Exception {
        // Runs on a background thread, like every other database access in this class.
        return AppHost.bg(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = c.u.m.b_2.b(AppHost.db(), c.u.i_2.acquire(sql, 0), false, null)) {
                while (cursor.moveToNext()) {
                    List<String> row = new ArrayList<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Each column is read as a string: numbers come back as their text and
                        // NULL as null, which String.join then writes as "null".
                        row.add(cursor.getString(i));
                    }
                    rows.add(String.join("|", row));
                }
            }
            return rows;
        });
    }
}
