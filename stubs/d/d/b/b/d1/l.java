// Stand-in for the media source base: keeps the listeners and their handlers.
package d.d.b.b.d1;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class l implements t {
    private final Map<d.d.b.b.v0.a, Handler> listeners = new LinkedHashMap<>();

    @Override
    public void g(Handler handler, d.d.b.b.v0.a listener) {
        listeners.put(listener, handler);
    }

    @Override
    public void e(d.d.b.b.v0.a listener) {
        listeners.remove(listener);
    }

    @Override
    public void periodCreated(a periodId) {
        for (Map.Entry<d.d.b.b.v0.a, Handler> entry : listeners.entrySet()) {
            d.d.b.b.v0.a listener = entry.getKey();
            // Window index 0 is reported for every period; the player library passes the window
            // index its event dispatcher was made for.
            entry.getValue().post(() -> listener.periodCreated(0, periodId));
        }
    }
}
