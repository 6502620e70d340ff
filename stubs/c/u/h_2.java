// Replacement for the Room-style open callback: creates the tables, recreates them on a version
// change, checks the identity hash in room_master_table and validates the schema on each open.
package c.u;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 extends c.w.a.c_2.Callback {
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public h_2(c.u.a config, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(c.w.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    // The app builds with destructive migration only (g_2.a.c()).
    @Override
    public void onUpgrade(c.w.a.b_2 db, int oldVersion, int newVersion) {
        delegate.e(db);
        delegate.b(db);
        delegate.a(db);
        delegate.f(db);
    }

    @Override
    public void onOpen(c.w.a.b_2 db) {
        SQLiteDatabase sql = ((c.w.a.f.a) db).b;
        String found;
        try (Cursor cursor = sql.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            found = cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("Database identity hash " + found + " does not match " + identityHash
                    + ": the schema changed without a new version.");
        }
        b_2 result = delegate.g(db);
        if (!result.valid) {
            throw new IllegalStateException("Database schema does not match: " + result.message);
        }
        delegate.d(db);
    }

    // Schema delegate: a create, b drop, c created, d opened, e/f around a recreate, g validate.
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(c.w.a.b_2 db);

        public abstract void b(c.w.a.b_2 db);

        public abstract void c(c.w.a.b_2 db);

        public abstract void d(c.w.a.b_2 db);

        public abstract void e(c.w.a.b_2 db);

        public abstract void f(c.w.a.b_2 db);

        public abstract b_2 g(c.w.a.b_2 db);
    }

    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
