// Replacement for the task API: completion listener.
package d.d.b.c.i;

public interface d_2<T> {
    void onComplete(i_2<T> task);
}
