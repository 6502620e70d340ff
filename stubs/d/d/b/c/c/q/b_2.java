// Replacement for a two-argument consumer.
package d.d.b.c.c.q;

public interface b_2<T, U> {
    void a(T t, U u);
}
