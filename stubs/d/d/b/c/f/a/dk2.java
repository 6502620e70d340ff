// Stand-in for the ad network's request parcel.
package d.d.b.c.f.a;

import android.content.Context;

public final class dk2 {
    private dk2() {
    }

    public static dk2 a(Context context, kn2 request) {
        return new dk2();
    }
}
