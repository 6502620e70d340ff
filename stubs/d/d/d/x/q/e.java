// Replacement for a remote config container cache, kept in memory (each start fetches again).
package d.d.d.x.q;

import d.d.b.c.c.k;
import d.d.b.c.i.i_2;

public class e {
    private f_2 container;

    /** The container now held; null if none. */
    public synchronized f_2 a() {
        return container;
    }

    public i_2<f_2> b() {
        return k.u(a());
    }

    /** Holds value. */
    public synchronized i_2<f_2> c(f_2 value) {
        container = value;
        return k.u(value);
    }
}
