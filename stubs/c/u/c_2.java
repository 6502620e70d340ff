// Replacement for the insertion adapter: binds each value with d(stmt, value), then inserts it.
package c.u;

import java.util.Collections;

public abstract class c_2<T> extends k {
    public c_2(g_2 db) {
        super(db);
    }

    public abstract void d(c.w.a.f.f_2 statement, T value);

    public final void e(Iterable<? extends T> values) {
        c.w.a.f.f_2 statement = a();
        try {
            for (T value : values) {
                d(statement, value);
                statement.b.executeInsert();
            }
        } finally {
            c(statement);
        }
    }

    public final void f(T value) {
        e(Collections.singletonList(value));
    }
}
