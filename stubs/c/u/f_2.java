// Replacement for the invalidation tracker: the app registers no observers, so it only keeps the
// tables it covers and the database it was started on.
package c.u;

import java.util.Map;
import java.util.Set;

public final class f_2 {
    public final String[] tables;
    public c.w.a.b_2 database;

    public f_2(g_2 db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }

    public void a(c.w.a.b_2 db) {
        database = db;
    }
}
