// Replacement for the image loader: one shared loader; f(url) / e(resId) make a request (d.f.a.x) that
// loads off the main thread and sets the image on it.
package d.f.a;

import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    private static t instance;
    final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    // The request each view waits for (main thread only): an older request for a reused view is dropped.
    final Map<ImageView, x> targets = new WeakHashMap<>();

    public static synchronized t d() {
        if (instance == null) instance = new t();
        return instance;
    }

    public x f(String url) {
        return new x(this, url, 0);
    }

    public x e(int resId) {
        return new x(this, null, resId);
    }
}
