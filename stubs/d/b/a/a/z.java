// Stand-in for the billing client library: acknowledges a purchase with the store; answers on main.
package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class z implements Callable<Void> {
    private final d_2 client;
    private final a params;
    private final b_2 listener;

    public z(d_2 client, a params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Bundle answer = client.g.acknowledgePurchase(9, client.e.getPackageName(), params.a);
        g_2 result = new g_2(d.d.b.c.f.h.a.d(answer, "BillingClient"));
        client.c.post(() -> listener.u(result));
        return null;
    }
}
