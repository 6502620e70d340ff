package com.norretix;

import android.util.Log;

import d.b.a.a.e_2;
import d.b.a.a.g_2;

/**
 * Hears how MainActivity's billing setup ended and logs the result.
 */
public class BillingConnectionListener implements e_2 {
    public final MainActivity activity;

    public BillingConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 result) {
        Log.i("BillingClient", "Billing setup finished: " + result.a);
    }
}
