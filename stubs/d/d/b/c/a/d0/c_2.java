// Stand-in for the ad network's rewarded ad load callback.
package d.d.b.c.a.d0;

public abstract class c_2 {
    /** Loaded. */
    public void a() {
    }
}
