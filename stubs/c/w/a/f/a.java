// Replacement for the support database implementation: holds the framework SQLiteDatabase in `b`.
package c.w.a.f;

import android.database.sqlite.SQLiteDatabase;

import c.w.a.b_2;

public final class a implements b_2 {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase b) {
        this.b = b;
    }
}
