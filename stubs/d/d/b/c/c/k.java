// Replacement for the task factory helpers (and a logging helper used by the ad code).
package d.d.b.c.c;

import android.util.Log;

import d.d.b.c.i.f0;
import d.d.b.c.i.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class k {
    private k() {}

    /** Runs callable on exec; the task completes with its value or its exception. */
    public static <T> i_2<T> d(Executor exec, Callable<T> callable) {
        f0<T> task = new f0<>();
        exec.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    /** A task already complete with value. */
    public static <T> i_2<T> u(T value) {
        f0<T> task = new f0<>();
        task.setResult(value);
        return task;
    }

    public static void z2(String msg, Throwable error) {
        Log.e("Ads", msg, error);
    }
}
