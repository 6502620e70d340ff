// Stand-in for the ad network's ad request (no ad network here).
package d.d.b.c.a;

public final class e_2 {
    public e_2(a builder) {
    }

    public static final class a {
    }
}
