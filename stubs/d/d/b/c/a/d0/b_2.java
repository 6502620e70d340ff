// Stand-in for the ad network's rewarded ad callback.
package d.d.b.c.a.d0;

public abstract class b_2 {
    /** The user earned the reward. */
    public void d(int amount) {
    }

    /** Closed. */
    public void a() {
    }
}
