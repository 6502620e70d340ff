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
    public final String unitId;

    public a(Context context, String unitId) {
        a = new gi(context);
        this.unitId = unitId;
    }

    /** Loaded and not yet shown. */
    public boolean a() {
        return a.loaded;
    }

    /** Shows the loaded ad: opened now, then rewarded and closed. */
    public void b(Activity activity, b_2 callback) {
        if (!a.loaded) {
            return;
        }
        a.loaded = false;
        callback.c();
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.d(1);
            callback.a();
        });
    }
}
