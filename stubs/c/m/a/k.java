// Replacement for the fragment manager: shows fragments in the activity's container views, with a back stack.
package c.m.a;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// In here the simple name a means j_2.a, so the record class is written c.m.a.a.
public class k extends j_2 {
    /** Back stack, oldest first. */
    public ArrayList<c.m.a.a> i = new ArrayList<>();
    final e_2 activity;
    /** The fragment each container shows. */
    final LinkedHashMap<Integer, Fragment> shown = new LinkedHashMap<>();

    k(e_2 activity) {
        this.activity = activity;
    }

    @Override
    public int b() {
        return i.size();
    }

    void run(c.m.a.a t) {
        ViewGroup box = container(t.id, t.fragment);
        t.old = shown.get(t.id);
        if (t.old != null) remove(t.old, t.id, box);
        add(t.fragment, t.id, box);
        if (t.backStack) i.add(t);
    }

    /** Undoes the last back-stack transaction: the container shows again what it showed before. */
    public void popBackStack() {
        c.m.a.a t = i.remove(i.size() - 1);
        ViewGroup box = container(t.id, t.fragment);
        Fragment now = shown.get(t.id);
        if (now != null) remove(now, t.id, box);
        if (t.old != null) add(t.old, t.id, box);
    }

    private ViewGroup container(int id, Fragment fragment) {
        ViewGroup box = activity.findViewById(id);
        if (box == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment " + fragment);
        }
        return box;
    }

    private void add(Fragment f, int id, ViewGroup box) {
        start(f);
        View view = f.onCreateView(activity.getLayoutInflater(), box, null);
        f.mView = view;
        if (view != null) box.addView(view);
        shown.put(id, f);
        if (activity.resumed) call(f, "O", f::O);
    }

    private void remove(Fragment f, int id, ViewGroup box) {
        if (f.mView != null) box.removeView(f.mView);
        f.mView = null;
        shown.remove(id);
        stop(f);
    }

    void start(Fragment f) {
        f.mHost = activity;
        f.r = this;
        call(f, "onAttach", () -> f.onAttach(activity));
        call(f, "H", () -> f.H(null));
    }

    void stop(Fragment f) {
        call(f, "L", f::L);
        f.mHost = null;
        f.r = null;
    }

    void resume() {
        for (Fragment f : new ArrayList<>(shown.values())) call(f, "O", f::O);
    }

    boolean contextItemSelected(MenuItem item) {
        // A copy: a fragment may replace itself while handling the item.
        for (Fragment f : new ArrayList<>(shown.values())) {
            if (f.G(item)) return true;
        }
        return false;
    }

    private static void call(Fragment f, String method, Runnable step) {
        f.C = false;
        step.run();
        if (!f.C) throw new IllegalStateException("Fragment " + f + " did not call through to super." + method + "()");
    }
}
