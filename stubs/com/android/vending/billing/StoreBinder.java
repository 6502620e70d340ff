// Stand-in for the app store's billing service, in process: the binder a host registers for the
// "com.android.vending.billing.InAppBillingService.BIND" intent. It lists one item, backjam_premium.
// There is no buyer: every purchase ends USER_CANCELED (unpaid) unless a test calls markNextPurchasePaid().
// The buy intent is a broadcast to the app ("com.android.vending.billing.PURCHASES_UPDATED") carrying
// the outcome; the app's ProxyBillingActivity sends it.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class StoreBinder extends Binder implements BillingStore {
    static final String SKU = "backjam_premium";

    // tests may set false: the store then serves API 8 and has no acknowledgement
    public volatile boolean acknowledgeSupported = true;
    private final Context context;
    private boolean nextPaid;
    private int requests;
    private final Set<String> owned = new HashSet<>();   // purchase tokens of the item

    public StoreBinder(Context context) {
        this.context = context;
        attachInterface(this, DESCRIPTOR);
    }

    // Only a test calls this: the next purchase is paid.
    public synchronized void markNextPurchasePaid() {
        nextPaid = true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion <= (acknowledgeSupported ? 9 : 8) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        if (skus.getStringArrayList("ITEM_ID_LIST").contains(SKU)) {
            try {
                details.add(new JSONObject().put("productId", SKU).put("type", "inapp").toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        if (!owned.isEmpty()) {
            return answer(7);   // already owned
        }
        Intent outcome = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(packageName);
        if (nextPaid) {
            nextPaid = false;
            String token = UUID.randomUUID().toString();
            try {
                String purchase = new JSONObject().put("purchaseState", 0).put("purchaseToken", token)
                        .put("acknowledged", false).toString();
                ArrayList<String> purchases = new ArrayList<>();
                purchases.add(purchase);
                outcome.putExtras(answer(0));
                outcome.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            owned.add(token);
        } else {
            outcome.putExtras(answer(1));   // user canceled
        }
        Bundle answer = answer(0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, ++requests, outcome,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String token) {
        return answer(owned.contains(token) ? 0 : 8);   // 8: not owned
    }

    private static Bundle answer(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }
}
