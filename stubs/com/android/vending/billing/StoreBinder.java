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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StoreBinder extends Binder implements BillingStore {
    static final String SKU = "backjam_premium";

    // tests may set false: the store then serves API 8 and has no acknowledgement
    public volatile boolean acknowledgeSupported = true;
    private final Context context;
    private boolean nextPaid;
    private int requests;
    private final Map<String, String> owned = new HashMap<>();   // purchase token -> sku

    public StoreBinder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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
        boolean known = "inapp".equals(type) || "subs".equals(type);
        return known && apiVersion >= 3 && apiVersion <= (acknowledgeSupported ? 9 : 8) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        if (ids != null && ids.contains(SKU) && "inapp".equals(type)) {
            try {
                details.add(new JSONObject().put("productId", SKU).put("type", "inapp")
                        .put("title", "Premium").toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        if (!SKU.equals(sku) || !"inapp".equals(type)) {
            return answer(4, "Item is not available for purchase.");
        }
        if (owned.containsValue(sku)) {
            return answer(7, "Item is already owned.");
        }
        Intent outcome = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(packageName);
        if (nextPaid) {
            nextPaid = false;
            String token = UUID.randomUUID().toString();
            try {
                String purchase = new JSONObject().put("orderId", "order-" + requests).put("packageName", packageName)
                        .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0).put("purchaseToken", token).put("acknowledged", false).toString();
                ArrayList<String> purchases = new ArrayList<>();
                purchases.add(purchase);
                outcome.putExtras(answer(0, ""));
                outcome.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            owned.put(token, sku);
        } else {
            outcome.putExtras(answer(1, "User canceled."));
        }
        Bundle answer = answer(0, "");
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, ++requests, outcome,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String token, Bundle extras) {
        if (!acknowledgeSupported || apiVersion < 9) {
            return answer(3, "Acknowledgement is not supported.");
        }
        return owned.containsKey(token) ? answer(0, "") : answer(8, "Item is not owned.");
    }

    private static Bundle answer(int code, String message) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        b.putString("DEBUG_MESSAGE", message);
        return b;
    }
}
