// Stand-in for the billing client library: the billing client type the app holds.
package d.b.a.a;

public abstract class c_2 {
}
