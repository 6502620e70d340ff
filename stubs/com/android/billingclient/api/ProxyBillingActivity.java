// Stand-in for the billing client library's buy screen host: launches the store's BUY_INTENT, which
// reports the outcome to the app by the "com.android.vending.billing.PURCHASES_UPDATED" broadcast.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buy = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            buy.send();
        } catch (PendingIntent.CanceledException e) {
            // the store's outcome cannot come: the app hears an error instead
            sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName())
                    .putExtra("RESPONSE_CODE", 6));
        }
        finish();
    }
}
