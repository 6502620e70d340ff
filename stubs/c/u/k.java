// Replacement for the shared statement: one compiled statement reused while free; a second
// concurrent user gets a fresh one.
package c.u;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class k {
    private final g_2 db;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile c.w.a.f.f_2 shared;

    public k(g_2 db) {
        this.db = db;
    }

    public abstract String b();

    public c.w.a.f.f_2 a() {
        if (!inUse.compareAndSet(false, true)) {
            return db.compile(b());
        }
        if (shared == null) {
            shared = db.compile(b());
        }
        return shared;
    }

    public void c(c.w.a.f.f_2 statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
