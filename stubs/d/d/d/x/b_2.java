// Replacement for remote config activation: the fetched container becomes the active one.
package d.d.d.x;

import d.d.b.c.c.k;
import d.d.b.c.i.h;
import d.d.b.c.i.i_2;

public class b_2 implements h<Void, Boolean> {
    private final g_2 config;

    public b_2(g_2 config) {
        this.config = config;
    }

    /** Completes with true when there was a fetched container to activate. */
    @Override
    public i_2<Boolean> then(Void unused) {
        d.d.d.x.q.f_2 fetched = config.g.e.a();
        if (fetched == null) {
            return k.u(false);
        }
        config.e.c(fetched);
        return k.u(true);
    }
}
