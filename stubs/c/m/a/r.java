// Replacement for the fragment transaction: one replace, kept on the back stack (every caller names it with addToBackStack).
package c.m.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    int id;
    Fragment fragment;
    String name;

    /** Replace whatever the container shows with the fragment. */
    public r replace(int containerId, Fragment fragment) {
        this.id = containerId;
        this.fragment = fragment;
        return this;
    }

    /** The name the back-stack entry is kept under. */
    public r addToBackStack(String name) {
        this.name = name;
        return this;
    }

    /** Commit. */
    public abstract void commit();
}
