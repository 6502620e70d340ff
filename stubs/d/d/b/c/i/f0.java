// Replacement for the task API: the task implementation, completed once by p(result) or q(error).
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

    public void p(T value) {
        complete(value, null);
    }

    public void q(Exception e) {
        complete(null, e);
    }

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
        next.c(DIRECT, t -> {
            if (t.m()) {
                out.p(t.i());
            } else {
                out.q(t.h());
            }
        });
    }

    @Override
    public boolean m() {
        synchronized (pending) {
            return done && error == null;
        }
    }

    @Override
    public Exception h() {
        synchronized (pending) {
            return error;
        }
    }

    @Override
    public T i() {
        synchronized (pending) {
            return result;
        }
    }

    @Override
    public i_2<T> c(Executor exec, d_2<T> listener) {
        whenDone(exec, () -> listener.a(this));
        return this;
    }

    @Override
    public i_2<T> b(Activity activity, d_2<T> listener) {
        return c(k.a, listener);
    }

    @Override
    public <R> i_2<R> g(Executor exec, a<T, i_2<R>> cont) {
        f0<R> out = new f0<>();
        whenDone(exec, () -> {
            i_2<R> next;
            try {
                next = cont.a(this);
            } catch (Exception e) {
                out.q(e);
                return;
            }
            follow(next, out);
        });
        return out;
    }

    @Override
    public <R> i_2<R> n(h<T, R> cont) {
        return o(k.a, cont);
    }

    @Override
    public <R> i_2<R> o(Executor exec, h<T, R> cont) {
        f0<R> out = new f0<>();
        whenDone(exec, () -> {
            Exception e = h();
            if (e != null) {
                out.q(e);
                return;
            }
            i_2<R> next;
            try {
                next = cont.a(i());
            } catch (Exception ex) {
                out.q(ex);
                return;
            }
            follow(next, out);
        });
        return out;
    }
}
