// Replacement for the remote config step that drops the stored defaults container.
package d.d.d.x;

import d.d.b.c.c.k;
import d.d.b.c.i.h;
import d.d.b.c.i.i_2;

public class f_2 implements h<d.d.d.x.q.f_2, Void> {
    public static final f_2 a = new f_2();

    @Override
    public i_2<Void> then(d.d.d.x.q.f_2 stored) {
        return k.u(null);
    }
}
