// Replacement for the task API executors.
package d.d.b.c.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    /** Main-thread executor. */
    public static final Executor MAIN_THREAD = r -> new Handler(Looper.getMainLooper()).post(r);

    private k() {}
}
