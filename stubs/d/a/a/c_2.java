// Replacement for the animation library's log bookkeeping: the set of messages already logged.
package d.a.a;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static final Set<String> a = new HashSet<>();
}
