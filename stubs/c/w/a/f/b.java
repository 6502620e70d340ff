// Replacement for the support open helper: a SQLiteOpenHelper that forwards its events to the callback.
package c.w.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.w.a.c_2;

public final class b implements c_2 {
    private final SQLiteOpenHelper helper;

    public b(c_2.b_2 config) {
        final c_2.Callback callback = config.callback;
        // No onDowngrade is forwarded, so a lower version throws here, while the support helper
        // passes it to its callback.
        helper = new SQLiteOpenHelper(config.context, config.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new a(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new a(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new a(db));
            }
        };
    }

    @Override
    public a getWritableDatabase() {
        return new a(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }
}
