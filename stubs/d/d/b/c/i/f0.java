// Replacement for the task API: the task implementation, completed once by setResult(result) or
// setException(error).
package d.d.b.c.i;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends i_2<T> {
    private static final Executor DIRECT = Runnable::run;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public void setResult(T value) {
        complete(value, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    /**
     * A second completion here overwrites the outcome; the Tasks API throws IllegalStateException
     * instead.
     */
    private void complete(T value, Exception e) {
        List<Runnable> run;
        synchronized (pending) {
            done = true;
            result = value;
            error = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Executor exec, Runnable r) {
        synchronized (pending) {
            if (!done) {
                pending.add(() -> exec.execute(r));
                return;
            }
        }
        exec.execute(r);
    }

    // Completes out as next completes.
    private static <R> void follow(i_2<R> next, f0<R> out) {
        next.addOnCompleteListener(DIRECT, t -> {
            if (t.isSuccessful()) {
                out.setResult(t.getResult());
            } else {
                out.setException(t.getException());
            }
        });
    }

    @Override
    public boolean isSuccessful() {
        synchronized (pending) {
            return done && error == null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (pending) {
            return error;
        }
    }

    @Override
    public T getResult() {
        // This returns the stored value even before completion or after failure; the Tasks API
        // throws IllegalStateException before completion and RuntimeExecutionException after a
        // failure.
        synchronized (pending) {
            return result;
        }
    }

    @Override
    public i_2<T> addOnCompleteListener(Executor exec, d_2<T> listener) {
        whenDone(exec, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public i_2<T> addOnCompleteListener(Activity activity, d_2<T> listener) {
        // Here the activity only selects the main thread; the Tasks API also removes the listener
        // when the activity stops.
        return addOnCompleteListener(k.MAIN_THREAD, listener);
    }

    @Override
    public <R> i_2<R> continueWithTask(Executor exec, a<T, i_2<R>> cont) {
        f0<R> out = new f0<>();
        whenDone(exec, () -> {
            i_2<R> next;
            try {
                next = cont.then(this);
            } catch (Exception e) {
                out.setException(e);
                return;
            }
            follow(next, out);
        });
        return out;
    }

    @Override
    public <R> i_2<R> onSuccessTask(h<T, R> cont) {
        return onSuccessTask(k.MAIN_THREAD, cont);
    }

    @Override
    public <R> i_2<R> onSuccessTask(Executor exec, h<T, R> cont) {
        f0<R> out = new f0<>();
        whenDone(exec, () -> {
            Exception e = getException();
            if (e != null) {
                out.setException(e);
                return;
            }
            i_2<R> next;
            try {
                next = cont.then(getResult());
            } catch (Exception ex) {
                out.setException(ex);
                return;
            }
            follow(next, out);
        });
        return out;
    }
}
