// Replacement for the Room-style database base: opens its helper on first use, runs transactions
// and compiles statements, closes its helper; nested `a` is its builder.
package c.u;

import android.content.Context;
import android.os.Looper;

import java.util.List;

public abstract class g_2 {
    public volatile c.w.a.b_2 a_4;
    public List<b> g;
    private c.w.a.c_2 helper;

    public abstract c.w.a.c_2 f(c.u.a config);

    public abstract f_2 e();

    public c.w.a.f.a open() {
        return (c.w.a.f.a) helper.getWritableDatabase();
    }

    public c.w.a.f.f_2 compile(String sql) {
        return new c.w.a.f.f_2(open().b.compileStatement(sql));
    }

    public void close() {
        helper.close();
    }

    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread: run it in the background.");
        }
    }

    public void c() {
        open().b.beginTransaction();
    }

    public void l() {
        open().b.setTransactionSuccessful();
    }

    public void g() {
        open().b.endTransaction();
    }

    // The app observes no tables, so its invalidation tracker (e()) has nothing to start.
    public void i(c.w.a.b_2 db) {
    }

    // Callback run on each open.
    public abstract static class b {
        public void a(c.w.a.b_2 db) {
        }
    }

    public static class a<T extends g_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        // Destructive migration, the only kind the app asks for: h_2 recreates the tables on a version change.
        public a<T> c() {
            return this;
        }

        public T b() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", e);
            }
            g_2 base = db;
            base.helper = base.f(new c.u.a(c.w.a.f.b::new, context.getApplicationContext(), name));
            return db;
        }
    }
}
