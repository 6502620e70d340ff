// Stand-in for the billing client library: acknowledgement parameters (purchase token).
package d.b.a.a;

public class a {
    public String a;
}
