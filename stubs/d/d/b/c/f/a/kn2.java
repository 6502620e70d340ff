// Stand-in for the ad network's built request.
package d.d.b.c.f.a;

import java.util.Set;

public final class kn2 {
    public final Set<String> testDevices;

    public kn2(jn2 builder) {
        testDevices = builder.d;
    }
}
