/*
 * Seeds the local database from bundled JSON assets behind a blocking progress dialog.
 * onPreExecute shows the dialog. doInBackground parses artists with their tracks, plus the jam
 * tracks, into lists, wipes likes, tracks and artists, then inserts the new artists and tracks.
 * onPostExecute records seed version 2 in shared preferences, dismisses the dialog and replaces
 * the seeding screen with MainActivity. All of these steps, and readAsset, skip their work once
 * the activity is gone or finishing.
 */
package app.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.dao.ArtistDaoImpl;
import app.dao.LikeDaoImpl;
import app.dao.MusicDaoImpl;
import app.model.Artist;
import app.model.Track;
import app.core.AppUtils;


import com.norretix.MainActivity;
import com.norretix.database.AppDatabase;
import com.norretix.screens.SeedActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeedTask extends AsyncTask<Void, Void, Void> {
    /**
     * Created only when the activity was alive in onPreExecute, and dismissed in onPostExecute.
     */
    public ProgressDialog progressDialog;
    public final WeakReference<SeedActivity> activityRef;
    /**
     * Filled in doInBackground and inserted as artist rows; index 0 is the synthetic All artist.
     */
    public ArrayList<Artist> albums;
    public ArrayList<Track> tracks;

    public SeedTask(SeedActivity context) {
        activityRef = new WeakReference<>(context);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // Not cancelable, so the user can't dismiss it before seeding ends.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public Void doInBackground(Void... strings) {
        Activity activity = activityRef.get();
        // Returning here skips both parsing and seeding; onPostExecute then does nothing either,
        // since it checks the same reference and a cleared or finishing activity stays that way.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Activity a = activityRef.get();
        if (a != null && !a.isFinishing()) {
            // Read artists & tracks data from json file
            albums = new ArrayList<>();
            // Id 1 is the artist id given to every jam track below.
            Artist allArtist = new Artist(1, "All", null, null, "Jam Tracks", null, null, null);
            albums.add(allArtist); // Add all artist as index 0
            tracks = new ArrayList<>();
            try {
                // Each element is an artist object with its own musics array; every track takes
                // its parent's id_artist, which is how tracks link to artists.
                JSONArray jsonArray = new JSONArray(readAsset("backing-tracks.json"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject artistObject = jsonArray.getJSONObject(i);
                    long artistId = artistObject.getLong("id_artist");
                    Artist artist = new Artist(
                            artistId,
                            artistObject.getString("genre"),
                            artistObject.getString("image"),
                            artistObject.getString("image_big"),
                            artistObject.getString("name"),
                            artistObject.getString("activity_period"),
                            artistObject.getString("type"),
                            artistObject.getString("origin")
                    );
                    albums.add(artist);
                    JSONArray musicsJsonArray = artistObject.getJSONArray("musics");
                    for (int j = 0; j < musicsJsonArray.length(); j++) {
                        JSONObject musicJsonObject = musicsJsonArray.getJSONObject(j);
                        Track track = new Track(
                                artistId,
                                musicJsonObject.getString("title"),
                                musicJsonObject.getString("label"),
                                musicJsonObject.getString("instruments"),
                                musicJsonObject.getString("tone"),
                                musicJsonObject.getString("album"),
                                musicJsonObject.getString("release_date"),
                                musicJsonObject.getString("file_url"),
                                musicJsonObject.getString("lyrics"),
                                musicJsonObject.getString("songwriter")
                        );
                        tracks.add(track);
                    }
                }
                // Add jam tracks
                JSONArray jamTracksArray = new JSONArray(readAsset("jam-tracks.json"));
                // Jam tracks carry no label, album, release date, lyrics or songwriter, and their
                // bpm string is parsed to an int, so "120" becomes 120.
                for (int i = 0; i < jamTracksArray.length(); i++) {
                    JSONObject musicJsonObject = jamTracksArray.getJSONObject(i);
                    Track track = new Track(
                            1L,
                            musicJsonObject.getString("name"),
                            null,
                            musicJsonObject.getString("instruments"),
                            musicJsonObject.getString("tone"),
                            null,
                            null,
                            musicJsonObject.getString("file_url"),
                            null,
                            null
                    );
                    track.bpm = Integer.parseInt(musicJsonObject.getString("bpm"));
                    track.genre = musicJsonObject.getString("genre");
                    tracks.add(track);
                }

            } catch (JSONException e) {
                // A malformed entry stops parsing at that point; artists and tracks read before it
                // stay in the lists and are still seeded.
                e.printStackTrace();
            }
        }

        // Seed database
        c.u.g_2.a builder = AppUtils.databaseBuilder(activity, AppDatabase.class, "backing-tracks-db");
        // Uses the same database name as LikeTask, so both tasks work on one store.
        builder.c();
        final AppDatabase db = (AppDatabase) builder.b();

        // Clear likes
        LikeDaoImpl likeDao = (LikeDaoImpl) db.likeDao();
        // Likes hold track ids in id_music, so they are cleared along with the tracks instead of
        // being left pointing at replaced rows.
        likeDao.database.b();
        c.w.a.f.f_2 deleteLikes = likeDao.deleteAllStatement.a();
        likeDao.database.c();
        try {
            deleteLikes.g();
            likeDao.database.l();
        } finally {
            likeDao.database.g();
            likeDao.deleteAllStatement.c(deleteLikes);
        }

        // Clear tracks
        MusicDaoImpl musicDao = (MusicDaoImpl) db.musicDao();
        musicDao.database.b();
        c.w.a.f.f_2 deleteTracks = musicDao.deleteAllStatement.a();
        musicDao.database.c();
        try {
            deleteTracks.g();
            musicDao.database.l();
        } finally {
            musicDao.database.g();
            musicDao.deleteAllStatement.c(deleteTracks);
        }

        // Clear artists
        ArtistDaoImpl artistDao = (ArtistDaoImpl) db.artistDao();
        artistDao.database.b();
        c.w.a.f.f_2 deleteArtists = artistDao.deleteAllStatement.a();
        artistDao.database.c();
        try {
            deleteArtists.g();
            artistDao.database.l();
        } finally {
            artistDao.database.g();
            artistDao.deleteAllStatement.c(deleteArtists);
        }

        // Insert artists
        artistDao = (ArtistDaoImpl) db.artistDao();
        // Artists go in before tracks; each track row carries an artist id from this list.
        artistDao.database.b();
        artistDao.database.c();
        try {
            artistDao.insertionAdapter.e(albums);
            artistDao.database.l();
        } finally {
            artistDao.database.g();
        }

        // Insert tracks
        musicDao = (MusicDaoImpl) db.musicDao();
        musicDao.database.b();
        musicDao.database.c();
        try {
            musicDao.insertionAdapter.e(tracks);
            musicDao.database.l();
        } finally {
            musicDao.database.g();
        }
        // Closed on the background thread before onPostExecute starts MainActivity.
        db.close();
        return null;
    }

    /**
     * Reads a whole file under app-data/ in assets into a buffer sized by available() and decodes
     * it as UTF-8. It returns null when the activity is gone or an IOException occurs.
     */
    public final String readAsset(String fileName) {
        Activity a = activityRef.get();
        if (a == null || a.isFinishing()) {
            return null;
        }
        try {
            InputStream artistsInputStream = a.getAssets().open("app-data/" + fileName);
            int size = artistsInputStream.available();
            byte[] artistsBuffer = new byte[size];
            artistsInputStream.read(artistsBuffer);
            artistsInputStream.close();
            return new String(artistsBuffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only defers to the superclass; nothing in this task publishes progress.
     */
    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(Void result) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            SharedPreferences sharedPref = activity.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            // Written only if the activity is still alive at the end; otherwise the data is seeded
            // but version 2 is not recorded.
            editor.putInt("SEED_VERSION", 2);
            editor.apply();

            progressDialog.dismiss();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing the seeding screen means Back from MainActivity does not return to it.
            activity.finish();
        }
    }
}
