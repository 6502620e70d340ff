/*
 * Toggles whether a track is liked, off the main thread. doInBackground opens the database, looks
 * up a like row by track id, inserts a new row if none exists or deletes the found one, and
 * records the outcome in isFavorite. onPostExecute then shows it either on one row of a
 * TrackAdapter or on the activity's like button, depending on which constructor built the task.
 */
package app.screens;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import app.adapter.TrackAdapter;
import app.dao.LikeDaoImpl;
import app.model.Like;
import app.core.AppUtils;

import c.u.i_2;
import c.u.k;

import com.norretix.MainActivity;
import com.norretix.R;
import com.norretix.database.AppDatabase;

import java.lang.ref.WeakReference;

public class LikeTask extends AsyncTask<Void, Void, Void> {

    public final long trackId;
    /**
     * Set on the background thread and read in onPostExecute; it is true only when this run
     * inserted a like.
     */
    public boolean isFavorite;
    public final TrackAdapter adapter;
    public final Integer position;
    public WeakReference<MainActivity> activityRef;

    /**
     * Button mode: with adapter and position null, onPostExecute updates mainActivity.likeButton
     * instead of a list row.
     */
    public LikeTask(MainActivity mainActivity, long trackId) {
        activityRef = new WeakReference<>(mainActivity);
        this.trackId = trackId;
        this.adapter = null;
        this.position = null;
    }

    /**
     * List mode: position indexes adapter.tracks, whose liked flag is set from the result before
     * that one row is redrawn.
     */
    public LikeTask(TrackAdapter adapter, MainActivity mainActivity, long trackId, int position) {
        activityRef = new WeakReference<>(mainActivity);
        this.trackId = trackId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            c.u.g_2.a builder = AppUtils.databaseBuilder(activity, AppDatabase.class, "backing-tracks-db");
            builder.c();
            final AppDatabase db = (AppDatabase) builder.b();

            // Look up an existing like of this track
            LikeDaoImpl likeDao = (LikeDaoImpl) db.likeDao();
            // The single placeholder is bound to trackId, and LIMIT 1 means that if several rows
            // share this id_music, only the first one returned is seen and removed per run.
            i_2 query = i_2.acquire("SELECT * FROM `like` WHERE id_music = ? LIMIT 1", 1);
            query.bindLong(1, trackId);
            likeDao.database.b();
            Cursor cursor = c.u.m.b_2.b(likeDao.database, query, false, null);
            Like like;
            try {
                int idColumn = AppUtils.getColumnIndexOrThrow(cursor, "id");
                int idMusicColumn = AppUtils.getColumnIndexOrThrow(cursor, "id_music");
                if (cursor.moveToFirst()) {
                    like = new Like();
                    like.id = cursor.getLong(idColumn);
                    like.idMusic = cursor.getLong(idMusicColumn);
                } else {
                    like = null;
                }
            } finally {
                // Reached even if a column lookup throws, so the cursor and query are released on
                // every path.
                cursor.close();
                query.release();
            }

            Like newLike = new Like(trackId);
            // Example: the first run for track 42 finds no row, inserts Like(42) and sets true;
            // the next run finds that row, deletes it and leaves false.
            isFavorite = false;
            likeDao = (LikeDaoImpl) db.likeDao();
            if (like == null) {
                likeDao.database.b();
                likeDao.database.c();
                try {
                    likeDao.insertionAdapter.f(newLike);
                    likeDao.database.l();
                } finally {
                    likeDao.database.g();
                }
                isFavorite = true;
            } else {
                likeDao.database.b();
                likeDao.database.c();
                try {
                    k statement = likeDao.deleteStatement;
                    c.w.a.f.f_2 deleteLike = statement.a();
                    try {
                        // Binds the found row's own id, not the track id, so exactly that row is
                        // targeted.
                        deleteLike.b.bindLong(1, like.id);
                        deleteLike.g();
                    } finally {
                        statement.c(deleteLike);
                    }
                    likeDao.database.l();
                } finally {
                    likeDao.database.g();
                }
            }
            db.close();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        MainActivity mainActivity = activityRef.get();
        if (mainActivity != null && !mainActivity.isFinishing()) {
            // position is non-null only when the list-mode constructor was used.
            if (adapter != null && position != null) {
                adapter.tracks.get(position).liked = isFavorite;
                adapter.mObservable.notifyItemRangeChanged(position, 1);
            } else {
                int icon = R.drawable.ic_favorite_border_black_24dp;
                if (isFavorite) {
                    icon = R.drawable.ic_favorite_black_24dp;
                }
                mainActivity.likeButton.setImageResource(icon);
            }
        }
    }
}
