// Replacement for the fragment manager: shows fragments in the activity's container view, with a back stack.
package c.m.a;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class k extends j_2 {
    /** Back stack, oldest first. */
    public ArrayList<c.m.a.a> mBackStack = new ArrayList<>();
    final e_2 activity;
    /** The fragment the container shows (the app has one container). */
    Fragment shown;

    k(e_2 activity) {
        this.activity = activity;
    }

    @Override
    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    void run(c.m.a.a t) {
        ViewGroup box = activity.findViewById(t.id);
        t.old = shown;
        if (t.old != null) remove(t.old, box);
        add(t.fragment, box);
        mBackStack.add(t);
    }

    /** Undoes the last back-stack transaction: the container shows again what it showed before. */
    public void popBackStack() {
        c.m.a.a t = mBackStack.remove(mBackStack.size() - 1);
        ViewGroup box = activity.findViewById(t.id);
        if (shown != null) remove(shown, box);
        if (t.old != null) add(t.old, box);
    }

    private void add(Fragment f, ViewGroup box) {
        start(f);
        View view = f.onCreateView(activity.getLayoutInflater(), box, null);
        f.mView = view;
        if (view != null) box.addView(view);
        shown = f;
        if (activity.resumed) f.onResume();
    }

    private void remove(Fragment f, ViewGroup box) {
        if (f.mView != null) box.removeView(f.mView);
        f.mView = null;
        shown = null;
        stop(f);
    }

    void start(Fragment f) {
        f.mHost = activity;
        f.mFragmentManager = this;
        f.onAttach(activity);
        f.onCreate(null);
    }

    void stop(Fragment f) {
        f.onDetach();
        f.mHost = null;
        f.mFragmentManager = null;
    }

    void resume() {
        if (shown != null) shown.onResume();
    }

    boolean contextItemSelected(MenuItem item) {
        return shown != null && shown.onContextItemSelected(item);
    }
}
