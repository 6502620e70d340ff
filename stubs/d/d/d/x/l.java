// Replacement for the remote config settings.
package d.d.d.x;

public class l {
    /** Minimum fetch interval in seconds. */
    public final long a;

    // The second argument is unused (callers pass null).
    public l(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public long a;
    }
}
