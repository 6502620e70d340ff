// Replacement for the composition loader's result: a value or the error that stopped it.
package d.a.a;

public final class o<V> {
    public final V a;
    public final Throwable b;

    public o(V value) {
        a = value;
        b = null;
    }

    public o(Throwable error) {
        a = null;
        b = error;
    }
}
