// Replacement for the remote config component: one remote config instance per app.
package d.d.d.x;

import android.content.Context;

import d.d.d.c_2;
import d.d.d.x.q.e;
import d.d.d.x.q.k;
import d.d.d.x.q.m;
import d.d.d.x.q.n;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o {
    // One background thread for all remote config work (settings, fetch, activate).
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
            n meta = new n(ctx.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
            e fetched = new e();
            e active = new e();
            e defaults = new e();
            config = new g_2(ctx, EXECUTOR, active, defaults,
                    new k(EXECUTOR, fetched, meta), new m(EXECUTOR, active, defaults));
        }
        return config;
    }
}
