// Replacement for the database query helpers: a cursor over a bound query, and sync-trigger cleanup.
package c.u.m;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import c.u.g_2;
import c.u.i_2;

public final class b_2 {
    public static Cursor b(g_2 db, i_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.open().b.rawQueryWithFactory((sqlDb, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    // The tracker creates no sync triggers, so there are none to drop.
    public static void a(c.w.a.b_2 db) {
    }
}
