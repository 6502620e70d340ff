// Replacement for the support library's pair of two values.
package c.i.i;

public class b_2<F, S> {
    public final F a_4;
    public final S b;

    public b_2(F first, S second) {
        a_4 = first;
        b = second;
    }
}
