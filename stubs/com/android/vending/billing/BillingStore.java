// Stand-in for the app store's billing service: the calls the billing client makes on it.
// Answers are Bundles holding "RESPONSE_CODE" (public billing response codes) and the named data.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;

public interface BillingStore extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.BillingStore";

    // 0 when the store serves this API version for the item type, else 3 (billing unavailable)
    int isBillingSupported(int apiVersion, String packageName, String type);

    // skus in "ITEM_ID_LIST"; answers "DETAILS_LIST" (SKU JSON strings)
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    // answers "BUY_INTENT", a PendingIntent that ends the purchase when sent
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras);

    Bundle acknowledgePurchase(int apiVersion, String packageName, String token);
}
