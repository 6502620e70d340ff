// Stand-in for the ad network's built request.
package d.d.b.c.f.a;

public final class kn2 {
    public kn2(jn2 builder) {
    }
}
