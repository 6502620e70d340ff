// Stand-in for the billing client library: hears that an acknowledgement ended.
package d.b.a.a;

public interface b_2 {
    void u(g_2 result);
}
