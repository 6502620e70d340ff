// Stand-in for the billing client library: hears how billing setup ended (or that the service went away).
package d.b.a.a;

public interface e_2 {
    void a(g_2 result);
}
