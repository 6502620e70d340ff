// Stand-in for the billing client library: the result of a billing call (its response code).
package d.b.a.a;

public class g_2 {
    public int a;

    public g_2() {
    }

    public g_2(int code) {
        a = code;
    }
}
