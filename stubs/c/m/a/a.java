// Replacement for the back-stack record: a transaction of c.m.a.k, run at once on commit.
package c.m.a;

import androidx.fragment.app.Fragment;

public class a extends r implements j_2.BackStackEntry {
    final k manager;
    /** The fragment the container showed before this ran, restored when popped. */
    Fragment old;

    public a(k manager) {
        this.manager = manager;
    }

    @Override
    public void commit() {
        manager.run(this);
    }

    @Override
    public String getName() {
        return name;
    }
}
