// Replacement for the remote config instance: active and default containers; the fetch handler (g)
// holds the fetched containers and the settings.
package d.d.d.x;

import android.content.Context;

import d.d.d.x.q.e;
import d.d.d.x.q.k;
import d.d.d.x.q.m;

import java.util.concurrent.Executor;

public class g_2 {
    public final Context a;
    public final Executor c;
    public final e e;
    public final e f;
    public final k g;
    public final m h;

    public g_2(Context context, Executor executor, e active, e defaults, k fetchHandler, m getHandler) {
        a = context;
        c = executor;
        e = active;
        f = defaults;
        g = fetchHandler;
        h = getHandler;
    }
}
