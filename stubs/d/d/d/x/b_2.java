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

    /** Completes with true when a newer fetched container was activated. */
    @Override
    public i_2<Boolean> a(Void unused) {
        d.d.d.x.q.f_2 fetched = config.d.a();
        d.d.d.x.q.f_2 active = config.e.a();
        if (fetched == null || (active != null && fetched.c.equals(active.c))) {
            return k.u(false);
        }
        return config.e.c(fetched).o(config.c, stored -> k.u(true));
    }
}
