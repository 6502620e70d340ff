// Replacement for a one-time WorkManager request: the worker class to run.
package c.a0;

import androidx.work.Worker;

public class n {
    public final Class<? extends Worker> c;

    n(Class<? extends Worker> worker) {
        c = worker;
    }

    public static class a {
        private final Class<? extends Worker> worker;

        public a(Class<? extends Worker> worker) {
            this.worker = worker;
        }

        public n a() {
            return new n(worker);
        }
    }
}
