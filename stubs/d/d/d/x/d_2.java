// Replacement for the remote config step that drops the fetch result.
package d.d.d.x;

import d.d.b.c.c.k;
import d.d.b.c.i.h;
import d.d.b.c.i.i_2;

public class d_2 implements h<d.d.d.x.q.f_2, Void> {
    public static final d_2 a = new d_2();

    @Override
    public i_2<Void> then(d.d.d.x.q.f_2 fetched) {
        return k.u(null);
    }
}
