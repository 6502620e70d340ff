// Replacement for WorkManager: set up by WorkManagerInitializer, runs workers on a background thread.
package c.a0.w;

import android.content.Context;

import androidx.work.ListenableWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class l {
    /** The background thread workers run on. */
    public static final ExecutorService d = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    private static l instance;
    public final Context a;
    /** One result per enqueued request, in enqueue order (wait with get()). */
    public final List<Future<ListenableWorker.Result>> e = Collections.synchronizedList(new ArrayList<>());

    private l(Context context) {
        a = context;
    }

    /** Sets up the instance (called by the init provider). */
    public static synchronized void c(Context context) {
        instance = new l(context.getApplicationContext());
    }

    /** The instance, or null before the init provider ran. */
    public static synchronized l b() {
        return instance;
    }
}
