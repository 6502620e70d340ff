// Replacement for the fetch step: reuses the cached fetch within the minimum interval, else fetches.
package d.d.d.x.q;

import d.d.b.c.i.a;
import d.d.b.c.i.i_2;

public class g_2 implements a<f_2, i_2<f_2>> {
    private final k handler;
    private final long interval;

    public g_2(k handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.interval = minimumFetchIntervalSeconds;
    }

    @Override
    public i_2<f_2> then(i_2<f_2> cached) {
        f_2 last = cached.getResult();
        if (last != null && System.currentTimeMillis() - last.c.getTime() < interval * 1000L) {
            return d.d.b.c.c.k.u(last);
        }
        return handler.a();
    }
}
