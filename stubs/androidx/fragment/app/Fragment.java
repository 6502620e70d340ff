// Replacement for the fragment base: a screen part that c.m.a.k attaches to an activity container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import c.m.a.e_2;
import c.m.a.k;

public class Fragment {
    /** Arguments. */
    public Bundle mArguments;
    /** The app's MoreFragment.onDetach() sets it; nothing here checks it. */
    public boolean mCalled;
    /** The manager this fragment is attached through, null when detached. */
    public k mFragmentManager;
    /** Host activity and shown view, kept by the manager. */
    public e_2 mHost;
    public View mView;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onDetach() {
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    public e_2 getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public e_2 requireActivity() {
        return mHost;
    }

    public Resources getResources() {
        return requireActivity().getResources();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
