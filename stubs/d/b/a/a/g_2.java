// Stand-in for the billing client library: the result of a billing call (response code, message).
package d.b.a.a;

public class g_2 {
    public int a;
    public String b = "";

    public g_2() {
    }

    public g_2(int code, String message) {
        a = code;
        b = message;
    }
}
