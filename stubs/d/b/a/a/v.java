// Stand-in for the billing client library: holds the purchases-updated receiver and its context.
package d.b.a.a;

import android.content.Context;

public class v {
    public final Context a;
    public final u b;

    public v(Context context, h_2 listener) {
        a = context;
        b = new u(this, listener);
    }
}
