// Stand-in for the player utilities: the content type of a plain stream URL.
package d.d.b.b.i1;

public final class b0 {
    public static final int a_4 = 3;
}
