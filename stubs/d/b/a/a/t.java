// Stand-in for the billing client library: one SKU asked for in a details query.
package d.b.a.a;

public class t {
    public final String a;

    public t(String sku) {
        a = sku;
    }
}
