// Stand-in for the billing client library: asks the store for a buy intent, with extra params.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class d0 implements Callable<Bundle> {
    private final d_2 client;
    private final int apiVersion;
    private final SkuDetails sku;
    private final String type;
    private final Bundle extras;

    public d0(d_2 client, int apiVersion, SkuDetails sku, String type, f_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.g.getBuyIntent(apiVersion, client.e.getPackageName(), sku.a(), type, extras);
    }
}
