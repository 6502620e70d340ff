// Replacement for the deletion adapter: a shared statement whose caller binds the key.
package c.u;

public abstract class b_2<T> extends k {
    public b_2(g_2 db) {
        super(db);
    }
}
