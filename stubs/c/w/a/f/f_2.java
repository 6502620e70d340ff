// Replacement for the support statement: holds the framework SQLiteStatement in `b`.
package c.w.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement b) {
        this.b = b;
    }

    public int g() {
        return b.executeUpdateDelete();
    }
}
