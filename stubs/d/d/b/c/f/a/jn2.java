// Stand-in for the ad network's request builder: d holds the test device ids.
package d.d.b.c.f.a;

import java.util.HashSet;

public final class jn2 {
    public final HashSet<String> d = new HashSet<>();
}
