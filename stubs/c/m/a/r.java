// Replacement for the fragment transaction: one replace, optionally kept on the back stack.
package c.m.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    int id;
    Fragment fragment;
    String name;
    boolean backStack;

    /** Replace whatever the container shows with the fragment. */
    public r g(int containerId, Fragment fragment) {
        this.id = containerId;
        this.fragment = fragment;
        return this;
    }

    /** Keep this transaction on the back stack under the name. */
    public r d(String name) {
        this.name = name;
        this.backStack = true;
        return this;
    }

    /** Commit. */
    public abstract void e();
}
