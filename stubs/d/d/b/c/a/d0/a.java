// Stand-in for the ad network's rewarded ad (no ad network here): a request loads it; shown, it
// reports the reward and closes.
package d.d.b.c.a.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.c.f.a.gi;

public final class a {
    public final gi a;

    public a(Context context, String unitId) {
        a = new gi(context);
    }

    /** Loaded and not yet shown. */
    public boolean a() {
        return a.loaded;
    }

    /** Shows the loaded ad: it reports the reward, then closes. */
    public void b(Activity activity, b_2 callback) {
        a.loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.d(1);
            callback.a();
        });
    }
}
