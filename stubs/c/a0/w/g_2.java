// Replacement for a WorkManager continuation: enqueues its requests.
package c.a0.w;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import c.a0.n;

import java.util.List;

public class g_2 {
    private final l manager;
    private final List<? extends n> requests;

    public g_2(l manager, List<? extends n> requests) {
        this.manager = manager;
        this.requests = requests;
    }

    /** Runs each request's worker on the background thread: built through (Context, WorkerParameters), then doWork(). */
    public void a() {
        for (n request : requests) {
            manager.e.add(l.d.submit(() -> {
                Worker worker = request.c.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(manager.a, new WorkerParameters());
                return worker.doWork();
            }));
        }
    }
}
