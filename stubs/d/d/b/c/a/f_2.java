// Stand-in for the ad network's banner size (no ad network here).
package d.d.b.c.a;

public final class f_2 {
    /** Standard banner, in dp. */
    public static final f_2 f = new f_2(320, 50);
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
