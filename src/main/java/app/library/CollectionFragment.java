/*
 * Shows the tracks the user has liked, or an empty-state panel when there are none. onCreateView
 * attaches an empty TrackAdapter to the list and starts LoadCollectionTask. The task reads the
 * liked tracks from the app database on a background thread. Back on the main thread, it either
 * reveals the empty panel or fills the inherited adapter field and reveals the list container. It
 * finds both panels through the activity, so nothing changes if the activity is gone, is
 * finishing, or lacks those views.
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

import app.adapter.TrackAdapter;
import app.dao.MusicDaoImpl;
import app.model.Track;
import app.screens.TrackListFragment;
import app.core.AppUtils;

import com.norretix.R;
import com.norretix.database.AppDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends TrackListFragment {

    /**
     * doInBackground fills tracks and onPostExecute reads it on the main thread. The activity is
     * held through a weak reference, and the fragment is held directly for its adapter.
     */
    public static class LoadCollectionTask extends AsyncTask<Void, Void, Void> {

        public WeakReference<Activity> activityRef;
        public List<Track> tracks;
        public final CollectionFragment fragment;

        public LoadCollectionTask(Activity context, CollectionFragment fragment){
            activityRef = new WeakReference<>(context);
            this.fragment = fragment;
        }

        @Override
        public Void doInBackground(Void... param) {
            Activity activity = activityRef.get();
            // A gone or finishing activity ends the load before the database is opened.
            if (activity == null || activity.isFinishing()) return null;
            // The database handle on backing-tracks-db is opened for this run only and is closed
            // after the rows are read.
            c.u.g_2.a builder = AppUtils.databaseBuilder(activity, AppDatabase.class, "backing-tracks-db");
            builder.c();
            MusicDaoImpl musicDao = (MusicDaoImpl) ((AppDatabase) builder.b()).musicDao();

            // Load every liked track
            c.u.i_2 query = c.u.i_2.acquire("SELECT m.*,l.id as liked,a.name AS artist_name,a.image AS artist_image, a.image_big as artist_image_big FROM Music m INNER JOIN Artist a ON m.id_artist = a.id INNER JOIN `like` l ON l.id_music = m.id ",
                    0);
            musicDao.database.b();
            Cursor cursor = c.u.m.b_2.b(musicDao.database, query, false, null);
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
                // The list is preallocated to the row count.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Track track = new Track();
                    track.id = cursor.getLong(idIndex);
                    track.idArtist = cursor.getLong(idArtistIndex);
                    // The inner join guarantees that each row has a like row, so liked reflects
                    // whether that row's id is non-zero.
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
                query.release();
            }
            // The handle is closed right after the read because it belongs to this run.
            musicDao.database.close();
            tracks = list;
            return null;
        }

        @Override
        public void onPostExecute(Void _void) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;

            LinearLayout emptyLL = activity.findViewById(R.id.llFragmentCollectionEmptyList);
            LinearLayout containerLL= activity.findViewById(R.id.llFragmentCollectionContainer);

            // If either panel is missing, the method stops here without touching the adapter.
            if(emptyLL == null || containerLL == null) return;

            // An empty result shows the empty panel and hides the list; otherwise the reverse
            // happens, and only then is the adapter filled.
            if(tracks.size() == 0) {
                emptyLL.setVisibility(View.VISIBLE);
                containerLL.setVisibility(View.GONE);
            }
            else {
                emptyLL.setVisibility(View.GONE);
                containerLL.setVisibility(View.VISIBLE);
                // adapter is an inherited field that onCreateView sets before the task runs; the
                // whole list replaces the adapter's data and observers are notified.
                TrackAdapter trackAdapter = fragment.adapter;
                trackAdapter.tracks = tracks;
                trackAdapter.mObservable.notifyChanged();
            }
        }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvCollection);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(rvLayoutManager);
        // The adapter is created before the task starts, so onPostExecute finds it set.
        adapter = new TrackAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The load runs on every view creation, so the liked tracks are read again each time this
        // view is rebuilt.
        new LoadCollectionTask(getActivity(), this).execute();
        return view;
    }
}
