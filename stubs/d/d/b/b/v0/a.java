// Stand-in for the player's analytics collector: tracks the media periods the sources created.
package d.d.b.b.v0;

import d.d.b.b.d1.t;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final c e = new c();

    public void periodCreated(int windowIndex, t.a periodId) {
        e.a.add(new b_2(periodId, windowIndex));
    }

    /** A period was released. */
    public void H(int windowIndex, t.a periodId) {
        e.a.removeIf(info -> info.c == windowIndex && info.a == periodId);
    }

    public static final class b_2 {
        public final t.a a;
        public final int c;

        public b_2(t.a a, int c) {
            this.a = a;
            this.c = c;
        }
    }

    /** The live periods. */
    public static final class c {
        public final List<b_2> a = new ArrayList<>();
    }
}
