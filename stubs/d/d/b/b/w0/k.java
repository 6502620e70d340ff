// Stand-in for the audio focus manager: there is no audio device here, so focus is never held.
package d.d.b.b.w0;

public final class k {
    /** Focus state: 0 = none. */
    public int d_4;

    /** Gives up the focus. */
    public void a(boolean force) {
        d_4 = 0;
    }
}
