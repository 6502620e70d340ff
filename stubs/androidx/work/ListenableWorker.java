// Replacement for the WorkManager worker base and its result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    public ListenableWorker(Context appContext, WorkerParameters params) {
    }

    /** The outcome of a piece of work. */
    public abstract static class Result {
        private Result() {}

        /** Success. */
        public static final class c_2 extends Result {
        }
    }
}
