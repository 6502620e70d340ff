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
    public Bundle f;
    /** The app's MoreFragment.L() sets it; nothing here checks it. */
    public boolean C;
    /** The manager this fragment is attached through, null when detached. */
    public k r;
    /** Host activity and shown view, kept by the manager. */
    public e_2 mHost;
    public View mView;

    public void a0(Bundle args) {
        f = args;
    }

    public void onAttach(Context context) {
    }

    public void H(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void O() {
    }

    public void L() {
    }

    public boolean G(MenuItem item) {
        return false;
    }

    public e_2 j() {
        return mHost;
    }

    public Context n() {
        return mHost;
    }

    public e_2 V() {
        return mHost;
    }

    public Resources v() {
        return V().getResources();
    }

    public void startActivity(Intent intent) {
        V().startActivity(intent);
    }
}
