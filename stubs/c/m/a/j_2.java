// Replacement for the fragment manager interface: back-stack size and back-stack entries.
package c.m.a;

public abstract class j_2 {
    public abstract int getBackStackEntryCount();

    /** A back-stack entry. */
    public interface BackStackEntry {
        /** The name it was added under. */
        String getName();
    }
}
