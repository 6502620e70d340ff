// Stand-in for a media source: listeners (the analytics collector) are told of the periods it creates.
package d.d.b.b.d1;

import android.os.Handler;

public interface t {
    void g(Handler handler, d.d.b.b.v0.a listener);

    void e(d.d.b.b.v0.a listener);

    /** Called by the player when it prepares this source. */
    void periodCreated(a periodId);

    /** Id of a media period (ids are compared by identity). */
    final class a {
    }
}
