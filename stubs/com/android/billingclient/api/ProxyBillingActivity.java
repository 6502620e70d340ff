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
        if (savedInstanceState == null) {
            PendingIntent buy = getIntent().getParcelableExtra("BUY_INTENT");
            boolean sent = false;
            try {
                if (buy != null) {
                    buy.send();
                    sent = true;
                }
            } catch (PendingIntent.CanceledException e) {
                d.d.b.c.f.h.a.b("ProxyBillingActivity", "Could not start the purchase flow: " + e);
            }
            if (!sent) {
                sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName())
                        .putExtra("RESPONSE_CODE", 6).putExtra("DEBUG_MESSAGE", "An internal error occurred."));
            }
        }
        finish();
    }
}
