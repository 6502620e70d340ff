// Stand-in for the billing client library: asks the store for SKU details; answers on the main thread.
package d.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The requested SKUs go to the store in one query, whereas the billing library splits them into
 * batches of 20.
 */
public class m implements Callable<Void> {
    private final d_2 client;
    private final String type;
    private final List<t> skus;
    private final i_2 listener;

    public m(d_2 client, String type, List<t> skus, i_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<String> ids = new ArrayList<>();
        for (t sku : skus) {
            ids.add(sku.a);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ids);
        Bundle answer = client.g.getSkuDetails(3, client.e.getPackageName(), type, query);
        g_2 result = new g_2(d.d.b.c.f.h.a.d(answer, "BillingClient"));
        List<SkuDetails> details = null;
        if (result.a == 0) {
            details = new ArrayList<>();
            try {
                for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                    details.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                result = new g_2(6);
                details = null;
            }
        }
        g_2 done = result;
        List<SkuDetails> found = details;
        client.c.post(() -> listener.a(done, found));
        return null;
    }
}
