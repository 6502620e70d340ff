package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model.Track;
import app.screens.PlayerStateListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.d.b.b.t0;

/**
 * The app's shared statics: the database builder, cursor columns, the one player, the tuner's
 * sound pool, analytics of the More options and store pages.
 */
public final class AppUtils {
    // The one player, and the track now in it
    public static t0 player;
    public static Track currentTrack;
    // The listener getPlayer registered, for the context getPlayer was last called with
    static PlayerStateListener playerListener;
    // The tuner's sound pool and the sound id of the note last loaded
    public static SoundPool soundPool;
    public static int soundId;

    public static <T extends c.u.g_2> c.u.g_2.a<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new c.u.g_2.a<>(context, klass, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static t0 getPlayer(Context context) {
        if (player == null) {
            player = new t0();
            playerListener = null;
        }
        if (playerListener == null || playerListener.context != context) {
            player.removeListener(playerListener);
            playerListener = new PlayerStateListener(context);
            player.addListener(playerListener);
        }
        return player;
    }

    // Stops the note that plays and frees the pool, so the next tap starts from a new one.
    public static void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public static void logMoreOption(Fragment fragment, String action) {
        Context context = fragment.getContext();
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "more_option");
            FirebaseAnalytics.getInstance(context).logEvent("MORE_OPTION", bundle);
        }
    }

    // Opens the app's page in the store, or on the web when no store app takes the link.
    public static void openStorePage(String packageName, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
