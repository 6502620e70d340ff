// Stand-in for the ad network's rewarded ad loader: no ad network, so a request loads (posted on the
// main looper).
package d.d.b.c.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class gi {
    public final a b = new a();
    public final Context c;
    public boolean loaded;

    public gi(Context context) {
        c = context;
    }

    public static final class a {
        public void c3(dk2 request, ji callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(callback::a);
        }
    }
}
