// Stand-in for the ad network's rewarded ad load listener: marks the ad loaded and tells the callback.
package d.d.b.c.f.a;

import d.d.b.c.a.d0.c_2;

public final class ji {
    private final c_2 callback;
    private final gi loader;

    public ji(c_2 callback, gi loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void a() {
        loader.loaded = true;
        callback.a();
    }
}
