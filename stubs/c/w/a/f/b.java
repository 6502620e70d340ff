// Replacement for the support open helper: a SQLiteOpenHelper that forwards its events to the callback.
package c.w.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.w.a.c_2;

public final class b implements c_2 {
    private final SQLiteOpenHelper helper;
    private a wrapper;

    public b(c_2.b_2 config) {
        final c_2.Callback callback = config.callback;
        helper = new SQLiteOpenHelper(config.context, config.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized a wrap(SQLiteDatabase db) {
        if (wrapper == null || wrapper.b != db) {
            wrapper = new a(db);
        }
        return wrapper;
    }

    @Override
    public a getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
