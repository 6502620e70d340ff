// Replacement for the remote config component: one remote config instance per app.
package d.d.d.x;

import android.content.Context;

import d.d.d.c_2;
import d.d.d.x.q.e;
import d.d.d.x.q.k;
import d.d.d.x.q.m;
import d.d.d.x.q.n;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o {
    // One background thread for all remote config work (settings, cache writes, fetch, activate).
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    private final c_2 app;
    private g_2 config;

    public o(c_2 app) {
        this.app = app;
    }

    public synchronized g_2 c() {
        if (config == null) {
            Context ctx = app.e;
            n meta = new n(ctx.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
            e fetched = cache(ctx, "fetch");
            e active = cache(ctx, "activate");
            e defaults = cache(ctx, "defaults");
            config = new g_2(ctx, app, EXECUTOR, fetched, active, defaults,
                    new k(EXECUTOR, fetched, meta), new m(EXECUTOR, active, defaults), meta);
        }
        return config;
    }

    private static e cache(Context ctx, String name) {
        return new e(EXECUTOR, new File(ctx.getFilesDir(), "frc_" + name + ".json"));
    }
}
