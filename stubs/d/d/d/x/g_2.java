// Replacement for the remote config instance: fetched, active and default containers.
package d.d.d.x;

import android.content.Context;

import d.d.d.x.q.e;
import d.d.d.x.q.k;
import d.d.d.x.q.m;
import d.d.d.x.q.n;

import java.util.concurrent.Executor;

public class g_2 {
    public final Context a;
    public final Executor c;
    public final e d;
    public final e e;
    public final e f;
    public final k g;
    public final m h;
    public final n i;

    public g_2(Context context, Executor executor, e fetched, e active, e defaults,
               k fetchHandler, m getHandler, n metadata) {
        a = context;
        c = executor;
        d = fetched;
        e = active;
        f = defaults;
        g = fetchHandler;
        h = getHandler;
        i = metadata;
    }
}
