// Stand-in for the billing client library: receives "com.android.vending.billing.PURCHASES_UPDATED"
// and hands the outcome and purchases to the purchases listener.
package d.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class u extends BroadcastReceiver {
    public final h_2 a_4;
    public boolean b;          // registered
    public final v c;          // owner; c.b is this receiver

    public u(v owner, h_2 listener) {
        c = owner;
        a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = new g_2(d.d.b.c.f.h.a.d(extras, "BillingClient"));
        List<Purchase> purchases = null;
        // Only the purchase data list is read; the billing library also reads
        // INAPP_DATA_SIGNATURE_LIST and pairs each purchase with its signature.
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    d.d.b.c.f.h.a.b("BillingClient", "Skipping a purchase that is not JSON: " + e);
                }
            }
        }
        a_4.v(result, purchases);
    }
}
