/*
 * Fragment that reports each resume to analytics as a screen view and can open an artist detail
 * screen from a menu item.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.adapter.TrackAdapter;
import app.library.ArtistFragment;

import c.b.c.h_2;
import c.m.a.e_2;
import c.m.a.k;
import c.m.a.r;

import com.norretix.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TrackListFragment extends Fragment {
    public TrackAdapter adapter;
    public TrackAdapter secondaryAdapter;
    public FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        e_2 activity = getActivity();
        if (context != null && activity != null) {
            analytics = FirebaseAnalytics.getInstance(context);
            // Uses the simple class name as both screen name and class override, so subclasses
            // report their own names.
            analytics.setCurrentScreen(
                    activity,
                    getClass().getSimpleName(),
                    getClass().getSimpleName()
            );
        }
    }

    public void openArtist(MenuItem item) {
        // Only items with order 1 open an artist, and the item id is used as the artist id.
        if (item.getOrder() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("idArtist", Long.parseLong("" + item.getItemId()));
            ArtistFragment fragment = new ArtistFragment();
            fragment.setArguments(bundle);

            h_2 activity = (h_2) getContext();

            if (activity != null) {
                k fragmentManager = (k) activity.getSupportFragmentManager();
                r fragmentTransaction = new c.m.a.a(fragmentManager);
                fragmentTransaction.replace(R.id.fragmentContainer, fragment);
                // The back stack entry is named after this fragment's class, so Back pops the
                // artist screen and returns here.
                fragmentTransaction.addToBackStack(getClass().getName());
                fragmentTransaction.commit();
            }
        }
    }
}
