// Replacement for the invalidation tracker: the app registers no observers, so it has nothing to track.
package c.u;

import java.util.Map;
import java.util.Set;

public final class f_2 {
    public f_2(g_2 db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }
}
