/*
 * Shows every artist in a three-column grid with an alphabet index bar, and lets the user filter
 * it by name. onCreateView creates the adapter, stores it in the static artistAdapter, and then
 * starts ArtistLoadTask. The task reads all Artist rows on a background thread into the static
 * artists list and hands that list to the adapter on the main thread. The search dialog's OK
 * button swaps in a case-insensitive name match and logs a search event to Firebase Analytics,
 * while its clean-search button puts the full list back. All of this shares the two static fields,
 * so the adapter must exist before the load finishes.
 */
package app.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.AllArtistsAdapter;
import app.dao.ArtistDaoImpl;
import app.model.Artist;
import app.screens.TrackListFragment;
import app.core.AppUtils;

import c.b.c.g_2;
import c.u.i_2;

import com.norretix.R;
import com.norretix.database.AppDatabase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ArtistsFragment extends TrackListFragment {

    /**
     * Full result of the latest load, null until one finishes; searches read it but never change
     * it, which lets clean search restore it.
     */
    public static List<Artist> artists;
    /**
     * Replaced on each onCreateView; the load task and both dialog buttons update whichever
     * adapter was created last.
     */
    public static AllArtistsAdapter artistAdapter;

    /**
     * Background load of all artists; the activity is held weakly so the task does not keep a
     * finished one alive.
     */
    public static class ArtistLoadTask extends AsyncTask<Void, Void, Void> {
        public final ArtistsFragment owner;
        public WeakReference<Activity> activityRef;

        public ArtistLoadTask(ArtistsFragment owner, Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.owner = owner;
        }

        @Override
        public Void doInBackground(Void... params) {
            Activity activity = activityRef.get();
            // If the activity is gone or finishing, nothing is loaded and artists keeps its
            // previous value.
            if (activity != null && !activity.isFinishing()) {
                // A database object is built for this one load and closed once the rows are read.
                c.u.g_2.a builder = AppUtils.databaseBuilder(activity, AppDatabase.class, "backing-tracks-db");
                builder.c();
                AppDatabase db = (AppDatabase) builder.b();
                ArtistDaoImpl artistDao = (ArtistDaoImpl) db.artistDao();
                // Plain select of every column with no parameters, run on the artist DAO's
                // database field rather than through a DAO method.
                i_2 query = i_2.acquire("SELECT * FROM Artist", 0);
                artistDao.database.b();
                Cursor cursor = c.u.m.b_2.b(artistDao.database, query, false, null);
                List<Artist> list;
                try {
                    int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int genreIndex = AppUtils.getColumnIndexOrThrow(cursor, "genre");
                    int imageIndex = AppUtils.getColumnIndexOrThrow(cursor, "image");
                    int imageBigIndex = AppUtils.getColumnIndexOrThrow(cursor, "image_big");
                    int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int activityPeriodIndex = AppUtils.getColumnIndexOrThrow(cursor, "activity_period");
                    int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                    int originIndex = AppUtils.getColumnIndexOrThrow(cursor, "origin");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Artist artist = new Artist();
                        artist.id = cursor.getLong(idIndex);
                        artist.genre = cursor.getString(genreIndex);
                        artist.image = cursor.getString(imageIndex);
                        artist.imageBig = cursor.getString(imageBigIndex);
                        artist.name = cursor.getString(nameIndex);
                        artist.activityPeriod = cursor.getString(activityPeriodIndex);
                        artist.type = cursor.getString(typeIndex);
                        artist.origin = cursor.getString(originIndex);
                        list.add(artist);
                    }
                } finally {
                    // Runs whether or not reading throws, so the cursor is closed and the query
                    // released before the database is closed.
                    cursor.close();
                    query.release();
                }
                db.close();
                // Written on the background thread; onPostExecute reads it after this method
                // returns.
                artists = list;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void database) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The adapter gets the shared list itself, not a copy.
                artistAdapter.artists = artists;
                artistAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_artists, container, false);
        IndexFastScrollRecyclerView allArtistsRecyclerView = rootView.findViewById(R.id.rvAllArtists);

        allArtistsRecyclerView.setHasFixedSize(true);
        allArtistsRecyclerView.setNestedScrollingEnabled(false);
        // Three artists per row.
        allArtistsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Set before the load starts below, so onPostExecute always finds an adapter.
        allArtistsRecyclerView.setAdapter(artistAdapter = new AllArtistsAdapter());

        allArtistsRecyclerView.setNestedScrollingEnabled(false);
        // Index bar with no margin, a width of 47 and square corners; the colours are passed as
        // resource ids.
        allArtistsRecyclerView.setIndexbarMargin(0);
        allArtistsRecyclerView.setIndexbarWidth(47f);
        allArtistsRecyclerView.setIndexBarCornerRadius(0);
        allArtistsRecyclerView.setIndexBarColor(R.color.black);
        allArtistsRecyclerView.setPreviewColor(R.color.black);

        FloatingActionButton fabSearch = rootView.findViewById(R.id.fabSearch);
        fabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDialogFragment dialogFragment = new SearchDialogFragment();
                c.m.a.e_2 activity = getActivity();
                // getActivity() can be null once the fragment is detached; in that case no dialog opens.
                if (activity != null)
                    dialogFragment.show(activity.getSupportFragmentManager(), null);
            }
        });

        // Each view creation starts a fresh load, which opens its own database.
        new ArtistLoadTask(this, getActivity()).execute();
        return rootView;
    }

    /**
     * Search dialog; both of its buttons act on the outer class's static artists and
     * artistAdapter.
     */
    public static class SearchDialogFragment extends c.m.a.c_2 {
        @SuppressLint("InflateParams")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final c.m.a.e_2 activity = getActivity();
            g_2.a alertDialogBuilder = new g_2.a(activity);
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            View searchView = inflater.inflate(R.layout.popup_search, null);
            alertDialogBuilder.a.o = searchView;
            String cleanSearchText = activity.getString(R.string.clean_search);
            DialogInterface.OnClickListener cleanSearchListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Before the first load there is no full list yet; the load shows it.
                    if (artists == null) return;
                    artistAdapter.artists = artists;
                    artistAdapter.notifyDataSetChanged();
                }
            };
            AlertController.AlertParams p = alertDialogBuilder.a;
            // The second button shows the clean-search text and restores the full list.
            p.j = cleanSearchText;
            p.k = cleanSearchListener;
            alertDialogBuilder.b(activity.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            g_2 dialog0 = (g_2) dialog;
                            final EditText etSearchArtist = (EditText) dialog0.findViewById(R.id.etSearchArtist);
                            // If the search field is missing, or the artists have not loaded yet,
                            // the shown list stays unchanged.
                            if (etSearchArtist == null || artists == null) return;
                            // Example: the term "bea" matches an artist named "The Beatles", since
                            // both sides are lowercased; an empty term matches every artist.
                            final String term = etSearchArtist.getText().toString();
                            final List<Artist> results = new ArrayList<>();
                            for (final Artist artist : artists) {
                                if (artist.name.toLowerCase().contains(term.toLowerCase())) {
                                    results.add(artist);
                                }
                            }
                            // Only the adapter's list is replaced; artists stays whole, so clean
                            // search can restore it.
                            artistAdapter.artists = results;
                            artistAdapter.notifyDataSetChanged();
                            // Logs a search event that carries the raw term as typed, not the
                            // lowercased form.
                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, term);
                            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "search");
                            FirebaseAnalytics.getInstance(activity).logEvent("search", params);
                        }
                    });
            return alertDialogBuilder.a();
        }
    }
}
