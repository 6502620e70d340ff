/*
 * Fills the home screen with three lists loaded off the main thread. onCreateView inflates the
 * layout, attaches two TrackAdapters and one ArtistAdapter to their RecyclerViews, then starts
 * HomeDataTask. The task opens its own AppDatabase, reads five random tracks of artist 1, a
 * featured track list and a featured artist list, and then closes the database. Featured tracks
 * and artists come from remote-config strings when those lists are non-empty, and from random
 * picks otherwise. Back on the UI thread the task hides the loading container, shows the content
 * container and hands each list to its adapter.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ArtistAdapter;
import app.adapter.TrackAdapter;
import app.dao.ArtistDaoImpl;
import app.dao.MusicDaoImpl;
import app.model.Artist;
import app.model.Track;
import app.screens.RemoteConfigHelper;
import app.screens.TrackListFragment;
import app.core.AppUtils;


import com.norretix.R;
import com.norretix.database.AppDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and secondaryAdapter fields come from TrackListFragment; here adapter shows the
 * featured tracks and secondaryAdapter shows the jam tracks.
 */
public class HomeFragment extends TrackListFragment {
    /**
     * Created in onCreateView before HomeDataTask starts, so onPostExecute can assign its artists
     * without checking the adapter for null.
     */
    public ArtistAdapter artistAdapter;

    /**
     * Results move from doInBackground to onPostExecute through the three list fields rather than
     * through the AsyncTask result, which is always null.
     */
    public static class HomeDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Up to five random tracks of artist id 1, shown through the fragment's secondaryAdapter.
         */
        public List<Track> jamTracks;
        /**
         * Holds either the findByTitles result for the remote-config strings or up to five random
         * tracks of other artists.
         */
        public List<Track> featuredTracks;
        /**
         * Holds the artists named in remote config, or random artists; the query's LIMIT caps it
         * at five in both cases.
         */
        public List<Artist> featuredArtists;

        /**
         * Held weakly so a queued or running task does not keep a closed activity in memory; both
         * phases skip their work when the activity is gone or finishing.
         */
        public WeakReference<Activity> activityRef;
        /**
         * Held strongly, because onPostExecute writes directly into this fragment's adapters.
         */
        public final HomeFragment fragment;

        public HomeDataTask(Activity context, HomeFragment fragment) {
            activityRef = new WeakReference<>(context);
            this.fragment = fragment;
        }

        @Override
        public Void doInBackground(Void... voids) {

            // If the activity is already gone or finishing, nothing is loaded and all three list
            // fields stay null.
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {

                // database
                c.u.g_2.a dbBuilder = AppUtils.databaseBuilder(activity, AppDatabase.class, "backing-tracks-db");
                dbBuilder.c();
                // A fresh database handle is opened for each run on the background thread, by the
                // name backing-tracks-db, and closed only after all three queries have finished.
                AppDatabase db = (AppDatabase) dbBuilder.b();

                // remote config
                RemoteConfigHelper remoteConfigHelper = new RemoteConfigHelper();

                // sets the jam tracks (random tracks of the artist with id 1)

                MusicDaoImpl jamDao = (MusicDaoImpl) db.musicDao();
                // Picks up to five tracks of artist 1 in random order. The INNER JOIN drops tracks
                // that have no matching Artist row. The LEFT JOIN on like sets liked to the
                // matching like id, or to NULL when the track has no like. The aliased artist
                // columns fill the Track's artist fields.
                c.u.i_2 jamQuery = c.u.i_2.acquire("SELECT m.*, l.id as liked,a.name AS artist_name, a.image as artist_image, a.image_big as artist_image_big FROM Music m INNER JOIN Artist a ON m.id_artist = a.id LEFT JOIN `like` l ON l.id_music = m.id WHERE m.id_artist = 1 ORDER BY RANDOM() LIMIT 5",
                        0);
                jamDao.database.b();
                Cursor jamCursor = c.u.m.b_2.b(jamDao.database, jamQuery, false, null);
                List<Track> jamList;
                try {
                    // Column positions are looked up once by name before the loop, so each row
                    // needs only positional reads; adding or renaming a selected column needs a
                    // matching lookup here.
                    int idIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "id");
                    int artistIdIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "id_artist");
                    int likedIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "liked");
                    int titleIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "title");
                    int labelIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "label");
                    int instrumentsIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "instruments");
                    int toneIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "tone");
                    int albumIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "album");
                    int releaseDateIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "release_date");
                    int fileUrlIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "file_url");
                    int lyricsIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "lyrics");
                    int songwriterIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "songwriter");
                    int artistNameIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "artist_name");
                    int artistImageIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "artist_image");
                    int artistImageBigIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "artist_image_big");
                    int bpmIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "bpm");
                    int genreIndex = AppUtils.getColumnIndexOrThrow(jamCursor, "genre");
                    int likedIndex2 = AppUtils.getColumnIndexOrThrow(jamCursor, "liked");
                    int artistNameIndex2 = AppUtils.getColumnIndexOrThrow(jamCursor, "artist_name");
                    int artistImageIndex2 = AppUtils.getColumnIndexOrThrow(jamCursor, "artist_image");
                    int artistImageBigIndex2 = AppUtils.getColumnIndexOrThrow(jamCursor, "artist_image_big");
                    // Presized to the row count, which LIMIT keeps at five or fewer; an empty
                    // result leaves an empty list rather than null.
                    jamList = new ArrayList<>(jamCursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and
                    // reports when the rows run out.
                    while (jamCursor.moveToNext()) {
                        Track track = new Track();
                        track.id = jamCursor.getLong(idIndex);
                        track.idArtist = jamCursor.getLong(artistIdIndex);
                        // Any non-zero like id becomes true; for example, a track whose like row
                        // has id 12 gets liked = true.
                        track.liked = jamCursor.getInt(likedIndex) != 0;
                        track.title = jamCursor.getString(titleIndex);
                        track.label = jamCursor.getString(labelIndex);
                        track.instruments = jamCursor.getString(instrumentsIndex);
                        track.tone = jamCursor.getString(toneIndex);
                        track.album = jamCursor.getString(albumIndex);
                        track.releaseDate = jamCursor.getString(releaseDateIndex);
                        track.fileUrl = jamCursor.getString(fileUrlIndex);
                        track.lyrics = jamCursor.getString(lyricsIndex);
                        track.songwriter = jamCursor.getString(songwriterIndex);
                        track.artistName = jamCursor.getString(artistNameIndex);
                        track.artistImage = jamCursor.getString(artistImageIndex);
                        track.artistImageBig = jamCursor.getString(artistImageBigIndex);
                        track.bpm = jamCursor.getInt(bpmIndex);
                        track.genre = jamCursor.getString(genreIndex);
                        track.liked = jamCursor.getInt(likedIndex2) != 0;
                        track.artistName = jamCursor.getString(artistNameIndex2);
                        track.artistImage = jamCursor.getString(artistImageIndex2);
                        track.artistImageBig = jamCursor.getString(artistImageBigIndex2);
                        jamList.add(track);
                    }
                } finally {
                    jamCursor.close();
                    jamQuery.release();
                }
                // Assigned only after the loop completes, so the field never holds a partly filled
                // list.
                jamTracks = jamList;

                // sets the featured tracks

                List<String> musicIds = remoteConfigHelper.getStringList("featured_musics");

                featuredTracks = db.musicDao().findByTitles(new ArrayList<String>());

                // An empty featured_musics list falls back to random tracks. Any entries are
                // passed to findByTitles instead, and the random query is not run.
                if (musicIds.isEmpty()) {
                    // random tracks of the other artists
                    MusicDaoImpl randomDao = (MusicDaoImpl) db.musicDao();
                    // Selects the same columns as the jam query but with id_artist != 1, so in
                    // this branch no featured track belongs to the artist that supplies the jam
                    // list.
                    c.u.i_2 randomQuery = c.u.i_2.acquire("SELECT m.*, l.id as liked,a.name AS artist_name, a.image as artist_image, a.image_big as artist_image_big FROM Music m INNER JOIN Artist a ON m.id_artist = a.id LEFT JOIN `like` l ON l.id_music = m.id WHERE m.id_artist != 1 ORDER BY RANDOM() LIMIT 5",
                            0);
                    randomDao.database.b();
                    Cursor randomCursor = c.u.m.b_2.b(randomDao.database, randomQuery, false, null);
                    List<Track> randomList;
                    try {
                        // These are the same lookups and mapping as the jam loop, so both loops
                        // must be changed together whenever the Track columns change.
                        int idIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "id");
                        int artistIdIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "id_artist");
                        int likedIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "liked");
                        int titleIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "title");
                        int labelIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "label");
                        int instrumentsIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "instruments");
                        int toneIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "tone");
                        int albumIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "album");
                        int releaseDateIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "release_date");
                        int fileUrlIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "file_url");
                        int lyricsIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "lyrics");
                        int songwriterIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "songwriter");
                        int artistNameIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "artist_name");
                        int artistImageIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "artist_image");
                        int artistImageBigIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "artist_image_big");
                        int bpmIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "bpm");
                        int genreIndex = AppUtils.getColumnIndexOrThrow(randomCursor, "genre");
                        int likedIndex2 = AppUtils.getColumnIndexOrThrow(randomCursor, "liked");
                        int artistNameIndex2 = AppUtils.getColumnIndexOrThrow(randomCursor, "artist_name");
                        int artistImageIndex2 = AppUtils.getColumnIndexOrThrow(randomCursor, "artist_image");
                        int artistImageBigIndex2 = AppUtils.getColumnIndexOrThrow(randomCursor, "artist_image_big");
                        randomList = new ArrayList<>(randomCursor.getCount());
                        while (randomCursor.moveToNext()) {
                            Track track = new Track();
                            track.id = randomCursor.getLong(idIndex);
                            track.idArtist = randomCursor.getLong(artistIdIndex);
                            track.liked = randomCursor.getInt(likedIndex) != 0;
                            track.title = randomCursor.getString(titleIndex);
                            track.label = randomCursor.getString(labelIndex);
                            track.instruments = randomCursor.getString(instrumentsIndex);
                            track.tone = randomCursor.getString(toneIndex);
                            track.album = randomCursor.getString(albumIndex);
                            track.releaseDate = randomCursor.getString(releaseDateIndex);
                            track.fileUrl = randomCursor.getString(fileUrlIndex);
                            track.lyrics = randomCursor.getString(lyricsIndex);
                            track.songwriter = randomCursor.getString(songwriterIndex);
                            track.artistName = randomCursor.getString(artistNameIndex);
                            track.artistImage = randomCursor.getString(artistImageIndex);
                            track.artistImageBig = randomCursor.getString(artistImageBigIndex);
                            track.bpm = randomCursor.getInt(bpmIndex);
                            track.genre = randomCursor.getString(genreIndex);
                            track.liked = randomCursor.getInt(likedIndex2) != 0;
                            track.artistName = randomCursor.getString(artistNameIndex2);
                            track.artistImage = randomCursor.getString(artistImageIndex2);
                            track.artistImageBig = randomCursor.getString(artistImageBigIndex2);
                            randomList.add(track);
                        }
                    } finally {
                        randomCursor.close();
                        randomQuery.release();
                    }
                    featuredTracks = randomList;
                } else {
                    // The remote-config strings are passed as they are. The random fallback is
                    // used only when the list is empty, not when none of its strings match a
                    // track.
                    featuredTracks = db.musicDao().findByTitles(musicIds);
                }

                // sets the featured artists

                List<String> artistNames =
                        remoteConfigHelper.getStringList("featured_artists");

                List<Artist> artists;
                // The same rule applies as for tracks: an empty featured_artists list selects
                // random artists; otherwise only artists whose name is in the list are selected,
                // at most five, in random order.
                if (artistNames.isEmpty()) {
                    ArtistDaoImpl artistDao = (ArtistDaoImpl) db.artistDao();
                    // A plain SELECT * on Artist, so the mapping below reads the table's own
                    // column names with no aliases.
                    c.u.i_2 artistQuery = c.u.i_2.acquire("SELECT * FROM Artist ORDER BY RANDOM() LIMIT 5", 0);
                    artistDao.database.b();
                    Cursor artistCursor = c.u.m.b_2.b(artistDao.database, artistQuery, false, null);
                    try {
                        int idIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "id");
                        int genreIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "genre");
                        int imageIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "image");
                        int imageBigIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "image_big");
                        int nameIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "name");
                        int activityPeriodIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "activity_period");
                        int typeIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "type");
                        int originIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "origin");
                        artists = new ArrayList<>(artistCursor.getCount());
                        while (artistCursor.moveToNext()) {
                            Artist artist = new Artist();
                            artist.id = artistCursor.getLong(idIndex);
                            artist.genre = artistCursor.getString(genreIndex);
                            artist.image = artistCursor.getString(imageIndex);
                            artist.imageBig = artistCursor.getString(imageBigIndex);
                            artist.name = artistCursor.getString(nameIndex);
                            artist.activityPeriod = artistCursor.getString(activityPeriodIndex);
                            artist.type = artistCursor.getString(typeIndex);
                            artist.origin = artistCursor.getString(originIndex);
                            artists.add(artist);
                        }
                    } finally {
                        artistCursor.close();
                        artistQuery.release();
                    }
                } else {
                    ArtistDaoImpl artistDao = (ArtistDaoImpl) db.artistDao();
                    // Assembled piece by piece because the IN list length varies; with three names
                    // it reads SELECT * FROM Artist WHERE name in ( three placeholders ) ORDER BY
                    // RANDOM() LIMIT 5.
                    StringBuilder builder = new StringBuilder();
                    builder.append("SELECT ");
                    builder.append("*");
                    builder.append(" FROM Artist WHERE name in (");
                    int size = artistNames.size();
                    // one placeholder per artist name
                    c.u.m.c_2.a(builder, size);
                    // The count passed here, size + 0, equals the number of values bound in the
                    // loop below; with eight names, LIMIT still returns at most five random
                    // matches.
                    c.u.i_2 artistQuery = c.u.i_2.acquire(builder.append(") ORDER BY RANDOM() LIMIT 5").toString(), size + 0);
                    // Bind positions start at 1, following SQL parameter numbering, and names are
                    // bound in list order, so position n holds the nth name.
                    int argIndex = 1;
                    for (String artistName : artistNames) {
                        // A null name is bound as SQL NULL, which an IN comparison never matches,
                        // so it adds no artist.
                        if (artistName == null) {
                            artistQuery.bindNull(argIndex);
                        } else {
                            artistQuery.bindString(argIndex, artistName);
                        }
                        argIndex++;
                    }
                    artistDao.database.b();
                    Cursor artistCursor = c.u.m.b_2.b(artistDao.database, artistQuery, false, null);
                    try {
                        // This mapping matches the random-artist branch, so both must change
                        // together whenever the Artist columns change.
                        int idIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "id");
                        int genreIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "genre");
                        int imageIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "image");
                        int imageBigIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "image_big");
                        int nameIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "name");
                        int activityPeriodIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "activity_period");
                        int typeIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "type");
                        int originIndex = AppUtils.getColumnIndexOrThrow(artistCursor, "origin");
                        artists = new ArrayList<>(artistCursor.getCount());
                        while (artistCursor.moveToNext()) {
                            Artist artist = new Artist();
                            artist.id = artistCursor.getLong(idIndex);
                            artist.genre = artistCursor.getString(genreIndex);
                            artist.image = artistCursor.getString(imageIndex);
                            artist.imageBig = artistCursor.getString(imageBigIndex);
                            artist.name = artistCursor.getString(nameIndex);
                            artist.activityPeriod = artistCursor.getString(activityPeriodIndex);
                            artist.type = artistCursor.getString(typeIndex);
                            artist.origin = artistCursor.getString(originIndex);
                            artists.add(artist);
                        }
                    } finally {
                        artistCursor.close();
                        artistQuery.release();
                    }
                }
                featuredArtists = artists;
                // Closed after all three loads; by now every result has been built into Track and
                // Artist objects, so nothing read later depends on the open database.
                db.close();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // Runs on the UI thread after doInBackground; the activity is checked again because it
            // may have finished while the queries ran.
            Activity activity = activityRef.get();

            if (activity != null && !activity.isFinishing()) {

                // Views are looked up through the activity rather than the fragment's own view,
                // and each one is changed only when present, so a missing view is skipped instead
                // of causing an exception.
                LinearLayout loadingContainer = activity.findViewById(R.id.homeFragmentLoadingContainer);

                if (loadingContainer != null) {
                    loadingContainer.setVisibility(View.GONE);
                }

                LinearLayout homeFragmentContainer = activity.findViewById(R.id.homeFragmentContainer);

                if (homeFragmentContainer != null) {
                    homeFragmentContainer.setVisibility(View.VISIBLE);
                }

                // sets the tracks data

                fragment.secondaryAdapter.tracks = this.jamTracks;
                // Each adapter's list is replaced outright rather than merged with what it held
                // before.
                fragment.adapter.tracks = this.featuredTracks;
                fragment.artistAdapter.artists = this.featuredArtists;

                // Each adapter gets a full refresh, since its list object was swapped rather than
                // edited item by item.
                fragment.secondaryAdapter.notifyDataSetChanged();
                fragment.adapter.notifyDataSetChanged();
                fragment.artistAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every context item selected here goes to the inherited openArtist and is reported as
     * handled, so the event does not travel further.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        openArtist(item);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and its host attaches it.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        RecyclerView jamTracksRv = view.findViewById(R.id.rvJamTracks);
        jamTracksRv.setHasFixedSize(true);
        // Nested scrolling is switched off on all three lists, so none of them takes part in
        // nested-scroll handling with a scrolling parent.
        jamTracksRv.setNestedScrollingEnabled(false);
        jamTracksRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The jam list uses secondaryAdapter, which matches onPostExecute assigning jamTracks to
        // secondaryAdapter.
        this.secondaryAdapter = new TrackAdapter(this);
        jamTracksRv.setAdapter(this.secondaryAdapter);

        RecyclerView tracksRv = view.findViewById(R.id.rvFeaturedMusics);
        tracksRv.setNestedScrollingEnabled(false);
        tracksRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Featured tracks use the inherited adapter field; unlike the other two lists, this
        // RecyclerView is not marked fixed-size.
        this.adapter = new TrackAdapter(this);
        tracksRv.setAdapter(this.adapter);

        RecyclerView artistsRv = view.findViewById(R.id.rvFeaturedArtists);
        artistsRv.setHasFixedSize(true);
        artistsRv.setNestedScrollingEnabled(false);
        artistsRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.artistAdapter = new ArtistAdapter();
        artistsRv.setAdapter(this.artistAdapter);

        // A new task starts each time the view is created, so recreating the view reruns all the
        // queries and reshuffles the random picks.
        HomeDataTask homeDataTask = new HomeDataTask(getActivity(), this);
        homeDataTask.execute();

        return view;
    }
}
