// Stand-in for the ad network's banner size (no ad network here).
package d.d.b.c.a;

public final class f_2 {
    /** Standard banner: 50 dp high. */
    public static final f_2 f = new f_2(50);
    public final int height;

    private f_2(int height) {
        this.height = height;
    }
}
