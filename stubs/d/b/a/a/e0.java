// Stand-in for the billing client library: asks the store for a buy intent that replaces a SKU (API 5).
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public class e0 implements Callable<Bundle> {
    private final d_2 client;
    private final f_2 params;
    private final SkuDetails sku;

    public e0(d_2 client, f_2 params, SkuDetails sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.c)));
        return client.g.getBuyIntent(5, client.e.getPackageName(), sku.a(), sku.b(), extras);
    }
}
