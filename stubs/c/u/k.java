// Replacement for the shared statement: each user gets the statement compiled from b(), closed
// when released.
package c.u;

public abstract class k {
    private final g_2 db;

    public k(g_2 db) {
        this.db = db;
    }

    public abstract String b();

    public c.w.a.f.f_2 a() {
        return db.compile(b());
    }

    public void c(c.w.a.f.f_2 statement) {
        statement.b.close();
    }
}
