/*
 * Shows one artist's page: a header with the artist's name and image above a list of that artist's
 * tracks. onCreateView builds the list with an empty TrackAdapter and, when arguments carry an
 * artist id, starts LoadArtistTask. The task opens the app database on a background thread and
 * reads the artist row and the artist's tracks with their like state. Back on the main thread it
 * sets the toolbar title, loads the header image, fills the adapter and logs a view event. The
 * task reaches the screen through the fragment's collapsingToolbar and adapter2, so both must be
 * set before it runs, which onCreateView does.
 */
package app.library;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrackAdapter;
import app.dao.ArtistDaoImpl;
import app.dao.MusicDaoImpl;
import app.model.Artist;
import app.model.Track;
import app.screens.TrackListFragment;
import app.core.AppUtils;

import com.norretix.R;
import com.norretix.database.AppDatabase;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import d.f.a.t;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ArtistFragment extends TrackListFragment {

    /**
     * Adapter that LoadArtistTask fills; it is created in onCreateView before the task starts.
     */
    public TrackAdapter adapter2;
    /**
     * Header toolbar whose title LoadArtistTask sets to the artist name once the row is loaded.
     */
    public CollapsingToolbarLayout collapsingToolbar;

    public ArtistFragment() {
    }

    /**
     * doInBackground stores its results in the artist and tracks fields, and onPostExecute reads
     * them on the main thread. The activity is held weakly so a running task does not keep a
     * closed screen in memory.
     */
    public static class LoadArtistTask extends AsyncTask<Void, Void, Void> {

        public Artist artist;
        public List<Track> tracks;
        public final long artistId;
        public WeakReference<Activity> activityRef;
        public final ArtistFragment owner;

        public LoadArtistTask(ArtistFragment owner, Activity context, long artistId){
            activityRef = new WeakReference<>(context);
            this.artistId = artistId;
            this.owner = owner;
        }

        @Override
        public Void doInBackground(Void... param) {
            Activity activity = activityRef.get();
            // A gone or finishing activity stops the load before the database is opened, which
            // leaves artist null so onPostExecute draws nothing.
            if (activity == null || activity.isFinishing()) return null;
            // Each run builds its own database handle on the backing-tracks-db file and closes it
            // once both queries are done.
            c.u.g_2.a builder = AppUtils.databaseBuilder(activity, AppDatabase.class, "backing-tracks-db");
            builder.c();
            AppDatabase db = (AppDatabase) builder.b();

            // Load the artist row by id
            ArtistDaoImpl artistDao = (ArtistDaoImpl) db.artistDao();
            // The query has one placeholder, bound to the artist id on the next line.
            c.u.i_2 artistQuery = c.u.i_2.acquire("SELECT * FROM Artist WHERE id = ? LIMIT 1", 1);
            artistQuery.bindLong(1, artistId);
            artistDao.database.b();
            Cursor artistCursor = c.u.m.b_2.b(artistDao.database, artistQuery, false, null);
            Artist found;
            try {
                // Column indexes are resolved by name once, so the reads below do not depend on
                // the column order in the table.
                int idIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "id");
                int genreIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "genre");
                int imageIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "image");
                int imageBigIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "image_big");
                int nameIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "name");
                int activityPeriodIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "activity_period");
                int typeIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "type");
                int originIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "origin");
                // Only the first row is read; when no row matches the id, found stays null and the
                // header is never drawn.
                if (artistCursor.moveToFirst()) {
                    found = new Artist();
                    found.id = artistCursor.getLong(idIndex);
                    found.genre = artistCursor.getString(genreIndex);
                    found.image = artistCursor.getString(imageIndex);
                    found.imageBig = artistCursor.getString(imageBigIndex);
                    found.name = artistCursor.getString(nameIndex);
                    found.activityPeriod = artistCursor.getString(activityPeriodIndex);
                    found.type = artistCursor.getString(typeIndex);
                    found.origin = artistCursor.getString(originIndex);
                } else {
                    found = null;
                }
            } finally {
                artistCursor.close();
                artistQuery.release();
            }
            artist = found;

            // Load the artist's tracks together with their like state
            MusicDaoImpl musicDao = (MusicDaoImpl) db.musicDao();
            // The INNER JOIN to Artist drops tracks whose id_artist has no artist row. The LEFT
            // JOIN to like keeps tracks that have no like, and for those the liked column, which
            // is the like row's id, comes back null.
            c.u.i_2 tracksQuery = c.u.i_2.acquire("SELECT m.*,l.id as liked,a.name AS artist_name, a.image AS artist_image, a.image_big as artist_image_big FROM Music m INNER JOIN Artist a ON m.id_artist = a.id LEFT JOIN `like` l ON l.id_music = m.id WHERE m.id_artist = ?",
                    1);
            tracksQuery.bindLong(1, artistId);
            musicDao.database.b();
            Cursor cursor = c.u.m.b_2.b(musicDao.database, tracksQuery, false, null);
            List<Track> list;
            try {
                int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
                int idArtistIndex = AppUtils.getColumnIndexOrThrow(cursor, "id_artist");
                int likedIndex = AppUtils.getColumnIndexOrThrow(cursor, "liked");
                int titleIndex = AppUtils.getColumnIndexOrThrow(cursor, "title");
                int labelIndex = AppUtils.getColumnIndexOrThrow(cursor, "label");
                int instrumentsIndex = AppUtils.getColumnIndexOrThrow(cursor, "instruments");
                int toneIndex = AppUtils.getColumnIndexOrThrow(cursor, "tone");
                int albumIndex = AppUtils.getColumnIndexOrThrow(cursor, "album");
                int releaseDateIndex = AppUtils.getColumnIndexOrThrow(cursor, "release_date");
                int fileUrlIndex = AppUtils.getColumnIndexOrThrow(cursor, "file_url");
                int lyricsIndex = AppUtils.getColumnIndexOrThrow(cursor, "lyrics");
                int songwriterIndex = AppUtils.getColumnIndexOrThrow(cursor, "songwriter");
                int artistNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "artist_name");
                int artistImageIndex = AppUtils.getColumnIndexOrThrow(cursor, "artist_image");
                int artistImageBigIndex = AppUtils.getColumnIndexOrThrow(cursor, "artist_image_big");
                int bpmIndex = AppUtils.getColumnIndexOrThrow(cursor, "bpm");
                int genreIndex = AppUtils.getColumnIndexOrThrow(cursor, "genre");
                int likedIndex2 = AppUtils.getColumnIndexOrThrow(cursor, "liked");
                int artistNameIndex2 = AppUtils.getColumnIndexOrThrow(cursor, "artist_name");
                int artistImageIndex2 = AppUtils.getColumnIndexOrThrow(cursor, "artist_image");
                int artistImageBigIndex2 = AppUtils.getColumnIndexOrThrow(cursor, "artist_image_big");
                // The list is sized to the row count so it does not grow while rows are copied.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Track track = new Track();
                    track.id = cursor.getLong(idIndex);
                    track.idArtist = cursor.getLong(idArtistIndex);
                    // Any non-zero like id marks the track as liked.
                    track.liked = cursor.getInt(likedIndex) != 0;
                    track.title = cursor.getString(titleIndex);
                    track.label = cursor.getString(labelIndex);
                    track.instruments = cursor.getString(instrumentsIndex);
                    track.tone = cursor.getString(toneIndex);
                    track.album = cursor.getString(albumIndex);
                    track.releaseDate = cursor.getString(releaseDateIndex);
                    track.fileUrl = cursor.getString(fileUrlIndex);
                    track.lyrics = cursor.getString(lyricsIndex);
                    track.songwriter = cursor.getString(songwriterIndex);
                    track.artistName = cursor.getString(artistNameIndex);
                    track.artistImage = cursor.getString(artistImageIndex);
                    track.artistImageBig = cursor.getString(artistImageBigIndex);
                    track.bpm = cursor.getInt(bpmIndex);
                    track.genre = cursor.getString(genreIndex);
                    track.liked = cursor.getInt(likedIndex2) != 0;
                    track.artistName = cursor.getString(artistNameIndex2);
                    track.artistImage = cursor.getString(artistImageIndex2);
                    track.artistImageBig = cursor.getString(artistImageBigIndex2);
                    list.add(track);
                }
            } finally {
                cursor.close();
                tracksQuery.release();
            }
            // The handle is closed here because it was opened for this run only.
            db.close();
            tracks = list;
            return null;
        }

        @Override
        public void onPostExecute(Void _void) {
            Activity activity = activityRef.get();
            // Nothing is drawn either when no artist row matched the id.
            if (activity == null || activity.isFinishing() || artist == null) return;

            // This runs on the main thread, so touching views is allowed here; collapsingToolbar
            // was set in onCreateView before the task started.
            owner.collapsingToolbar.setTitle(artist.name);

            ImageView sdvImageArtist =  activity.findViewById(R.id.ivImageArtist);
            // The large image is preferred. A null or empty imageBig, for example imageBig = "",
            // falls back to getImageUrl().
            String imageSrc = artist.imageBig != null && !artist.imageBig.equals("") ? artist.imageBig : artist.getImageUrl();

            ProgressBar pbImageArtist =  activity.findViewById(R.id.pbImageArtist);
            // ImageLoadTarget is given the progress bar along with the image view it loads into.
            ImageLoadTarget target = new ImageLoadTarget(this,pbImageArtist,sdvImageArtist);
            (artistId == 1 ? t.d().e(R.drawable.band_wallpaper) : t.d().f(imageSrc)).a(sdvImageArtist,target);

            // The whole list is swapped into the adapter, and its observers are notified so the
            // list redraws.
            TrackAdapter trackAdapter = owner.adapter2;
            trackAdapter.tracks = tracks;
            trackAdapter.mObservable.notifyChanged();

            // analytics comes from the parent fragment and may be null, in which case no event is
            // logged. item_id is the id as text, so 42 becomes "42".
            FirebaseAnalytics analytics = owner.analytics;
            if (analytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", artist.name);
                bundle.putString("item_id", "" + artist.id);
                bundle.putString("content_type", "artist");
                analytics.logEvent("ARTIST_VIEW", bundle);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        // Kept in a field so that LoadArtistTask can set the title later.
        collapsingToolbar = view.findViewById(R.id.toolbar_layout);

        RecyclerView recyclerView  = view.findViewById(R.id.rvArtistMusics);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(rvLayoutManager);
        // The adapter is created before the task starts, so onPostExecute always finds adapter2
        // set.
        adapter2 = new TrackAdapter(this);
        recyclerView.setAdapter(adapter2);
        recyclerView.setNestedScrollingEnabled(false);

        Bundle args = mArguments;
        // Without arguments no load starts and the list stays empty; a missing idArtist key reads
        // as 0.
        if(args != null){
            long idA = args.getLong("idArtist");
            new LoadArtistTask(this,getActivity(),idA).execute();
        }

        return view;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item){
        // A context menu pick is passed to openArtist, and returning true marks the event as
        // handled.
        openArtist(item);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
