// Replacement for the WorkManager worker base: holds the worker's context.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context context;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.context = appContext;
    }

    public final Context getApplicationContext() {
        return context;
    }

    /** The outcome of a piece of work. */
    public abstract static class Result {
        private Result() {}

        /** Success. */
        public static final class c_2 extends Result {
        }
    }
}
