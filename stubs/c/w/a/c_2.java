// Replacement for the support open-helper interface: config, callback and factory over SQLiteOpenHelper.
package c.w.a;

import android.content.Context;

public interface c_2 {
    c.w.a.b_2 getWritableDatabase();

    void close();

    // Open callback; the framework helper forwards its SQLiteOpenHelper events here.
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(c.w.a.b_2 db);

        public abstract void onUpgrade(c.w.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(c.w.a.b_2 db);
    }

    final class b_2 {
        public final Context context;
        public final String name;
        public final Callback callback;

        public b_2(Context context, String name, Callback callback, boolean noBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        c_2 a(b_2 config);
    }
}
