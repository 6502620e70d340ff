// Stand-in for the billing client library: the connection to the store's billing service. On connect
// it asks the store what it serves, sets the client's flags and reports setup to the listener.
package d.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.BillingStore;

public class q implements ServiceConnection {
    public final d_2 a;
    public final e_2 b;

    public q(d_2 client, e_2 listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        d.d.b.c.f.h.a.a("BillingClient", "Billing service connected.");
        BillingStore store = (BillingStore) service.queryLocalInterface(BillingStore.DESCRIPTOR);
        String pkg = a.e.getPackageName();
        int api = 0;
        for (int n = 15; n >= 3 && api == 0; n--) {
            if (store.isBillingSupported(n, pkg, "inapp") == 0) {
                api = n;
            }
        }
        if (api == 0) {
            a.a_4 = 0;
            b.a(r.c);
            return;
        }
        a.i = store.isBillingSupported(3, pkg, "subs") == 0;
        a.j = store.isBillingSupported(5, pkg, "subs") == 0;
        a.l = api >= 6;
        a.m = api >= 9;
        a.q = api >= 9;
        a.o = api >= 12;
        a.p = api >= 15;
        a.g = store;
        a.a_4 = 2;
        b.a(r.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d.d.b.c.f.h.a.b("BillingClient", "Billing service disconnected.");
        a.g = null;
        a.a_4 = 0;
        b.a(r.l);
    }
}
