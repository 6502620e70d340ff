// Stand-in for the billing client library: the fixed results the client reports.
package d.b.a.a;

public final class r {
    public static final g_2 b = new g_2(-2);   // acknowledgement not supported
    public static final g_2 c = new g_2(3);    // billing unavailable
    public static final g_2 d = new g_2(5);    // already connecting
    public static final g_2 f = new g_2(5);    // empty SKU type
    public static final g_2 g = new g_2(-2);   // extra params not supported
    public static final g_2 h = new g_2(-2);   // offer id tokens not supported
    public static final g_2 i = new g_2(5);    // no purchase token
    public static final g_2 k = new g_2(0);    // ok
    public static final g_2 l = new g_2(-1);   // not connected
    public static final g_2 m = new g_2(-3);   // timed out
    public static final g_2 n = new g_2(-2);   // subscriptions not supported
    public static final g_2 o = new g_2(-2);   // subscription update not supported
    public static final g_2 p = new g_2(-2);   // multi-item purchases not supported

    private r() {
    }
}
