// Replacement for the support database interface: c.w.a.f.a wraps an android.database.sqlite database.
package c.w.a;

public interface b_2 {
}
