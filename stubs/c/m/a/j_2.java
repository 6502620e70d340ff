// Replacement for the fragment manager interface: back-stack size and back-stack entries.
package c.m.a;

public abstract class j_2 {
    public abstract int b();

    /** A back-stack entry. */
    public interface a {
        /** The name it was added under. */
        String a();
    }
}
