// Stand-in for the billing client library: asks the store for a plain buy intent (API 3).
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Bundle> {
    private final d_2 client;
    private final SkuDetails sku;
    private final String type;

    public j_2(d_2 client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.g.getBuyIntent(3, client.e.getPackageName(), sku.a(), type, null);
    }
}
