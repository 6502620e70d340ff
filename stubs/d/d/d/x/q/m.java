// Replacement for the remote config value reader: active and default containers.
package d.d.d.x.q;

import d.d.b.c.c.q.b_2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public class m {
    /** Listeners told when an active value is read; none registers here. */
    public final Set<b_2<String, f_2>> a = Collections.emptySet();
    public final Executor b;
    public final e c;
    public final e d_4;

    public m(Executor executor, e active, e defaults) {
        b = executor;
        c = active;
        d_4 = defaults;
    }

    /** The container the cache holds now, or null. */
    public static f_2 a(e cache) {
        return cache.a();
    }
}
