// Stand-in for the billing client library: the client that talks to the store's billing service.
// The app's code does the setup (bindService) and flow checks itself; this holds state and runs calls.
package d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.BillingStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    public volatile int a_4;             // 0 off, 1 connecting, 2 on, 3 closed
    public final String b;               // version the app names, sent to the store
    public final Handler c = new Handler(Looper.getMainLooper());
    public final v d_4;
    public final Context e;
    public final Context f;
    public volatile BillingStore g;      // the connected store
    public q h;
    // what the store serves: i subscriptions, j subscription update, l extra params, m acknowledge,
    // o multi-item / offer ids, p package-named SKUs, q pending purchases
    public volatile boolean i, j, l, m, o, p, q;
    // store calls run here, one at a time; a test waits for them with k.submit(() -> null).get()
    public final ExecutorService k = Executors.newSingleThreadExecutor(run -> {
        Thread t = new Thread(run, "BillingClient");
        t.setDaemon(true);
        return t;
    });

    public d_2(String version, Context context, h_2 listener) {
        Context app = context.getApplicationContext();
        b = version;
        e = app;
        f = app;
        d_4 = new v(app, listener);
    }

    public boolean a() {
        return a_4 == 2 && g != null && h != null;
    }

    public g_2 b() {
        return a_4 == 0 || a_4 == 3 ? r.l : r.c;
    }

    public void d(g_2 result) {
        d_4.b.a_4.v(result, null);
    }

    // Runs the call on the background thread; after the timeout, cancels it and runs onTimeout on main.
    public Future<?> e(Callable<?> call, long timeout, Runnable onTimeout) {
        if (!a()) {
            return null;
        }
        Future<?> future = k.submit(call);
        c.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                d.d.b.c.f.h.a.b("BillingClient", "Store call timed out.");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }
}
