// Stand-in for the ad network's request parcel.
package d.d.b.c.f.a;

import android.content.Context;

public final class dk2 {
    public final kn2 request;

    private dk2(kn2 request) {
        this.request = request;
    }

    public static dk2 a(Context context, kn2 request) {
        return new dk2(request);
    }
}
