// Replacement for the task API: a result or an error that arrives later, with continuations.
package d.d.b.c.i;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class i_2<T> {
    /** True when complete with a result. */
    public abstract boolean isSuccessful();

    /** The error, or null. */
    public abstract Exception getException();

    /** The result (call once complete with a result). */
    public abstract T getResult();

    /** Runs the listener on exec once complete. */
    public abstract i_2<T> addOnCompleteListener(Executor exec, d_2<T> listener);

    /** Runs the listener on the main thread once complete. */
    public abstract i_2<T> addOnCompleteListener(Activity activity, d_2<T> listener);

    /** Runs cont on exec once complete; the returned task follows the task cont returns. */
    public abstract <R> i_2<R> continueWithTask(Executor exec, a<T, i_2<R>> cont);

    /** Like onSuccessTask(exec, cont), on the main thread. */
    public abstract <R> i_2<R> onSuccessTask(h<T, R> cont);

    /** On success runs cont on exec with the result; an error passes straight through. */
    public abstract <R> i_2<R> onSuccessTask(Executor exec, h<T, R> cont);
}
