/*
 * Tests the premium purchase from billing setup to the app's reaction. Each test boots fresh,
 * installs the store when it needs one, launches to MainActivity and presses the premium dialog's
 * buy button through AppHost.buy. Results are read from the billing client's setup log lines, the
 * latest toast, Tunings.loaded, the ad container's visibility and whether the premium dialog is
 * still showing. The StoreBinder that installStore returns decides whether the next purchase comes
 * back paid and whether acknowledgement is supported.
 */
package com.norretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.screens.Tunings;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.StoreBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Only boot here: each test installs the store itself, because one of them starts first
        // without it.
        AppHost.boot();
    }

    /**
     * The extra idle lets work posted during setup run before the test reads any state.
     */
    private MainActivity start() {
        main = AppHost.launch().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private List<String> setupResults() {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            // 24 is the length of "Billing setup finished: ", so only the logged result code is
            // kept.
            if (item.msg.startsWith("Billing setup finished: ")) {
                found.add(item.msg.substring(24));
            }
        }
        return found;
    }

    @Test
    public void setupReportsUnavailableWithoutStoreAndOkWithIt() throws Exception {
        // The first start has no store, and the client reports not ready.
        start();
        assertFalse(((d.b.a.a.d_2) main.billingClient).a());
        AppHost.boot();
        AppHost.installStore();
        // A second boot with the store installed gives a ready client; the log keeps both setups
        // in order, "3" then "0".
        start();
        assertTrue(((d.b.a.a.d_2) main.billingClient).a());
        assertEquals(List.of("3", "0"), setupResults());
    }

    @Test
    public void unpaidPurchaseLeavesAppFree() throws Exception {
        AppHost.installStore();
        start();
        // buy returns the activity it started; the proxy activity means the purchase flow was
        // launched.
        assertEquals(ProxyBillingActivity.class.getName(), AppHost.buy(main).getComponent().getClassName());
        assertEquals(main.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        // The store leaves this purchase unpaid, so nothing turns premium: ads stay visible and
        // the dialog stays open.
        assertFalse(Tunings.loaded);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertTrue(main.premiumDialog.isShowing());
    }

    @Test
    public void paidPurchaseTurnsPremiumOnThenIsAlreadyOwned() throws Exception {
        StoreBinder store = AppHost.installStore();
        start();
        // Set after start and before buy, so the purchase that buy starts comes back paid.
        store.markNextPurchasePaid();
        assertEquals(ProxyBillingActivity.class.getName(), AppHost.buy(main).getComponent().getClassName());
        // Tunings.loaded is not set at once, so the test waits for it before checking the rest.
        AppHost.waitFor(() -> Tunings.loaded);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.adContainer.getVisibility());
        assertFalse(main.premiumDialog.isShowing());

        // After a fresh boot the store still reports the purchase, so buy starts no activity and
        // the app shows the already-owned toast.
        AppHost.boot();  // the app starts again; the store knows the purchase
        start();
        assertNull(AppHost.buy(main));
        assertEquals(main.getString(R.string.you_already_have_premium_version), ShadowToast.getTextOfLatestToast());
        assertTrue(Tunings.loaded);
    }

    @Test
    public void clientNotReadyEndsTheFlow() throws Exception {
        AppHost.installStore();
        start();
        d.b.a.a.d_2 client = (d.b.a.a.d_2) main.billingClient;
        AppHost.find(main.premiumDialog.getWindow().getDecorView(), main.getString(R.string.buy_premium)).performClick();
        client.k.submit(() -> null).get();
        client.h.onServiceDisconnected(null);  // the store goes away while the details come back
        shadowOf(Looper.getMainLooper()).idle();
        // No purchase activity starts, and the user is told the purchase did not complete.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(AppHost.buy(main));  // asked again with no client: no flow, no answer
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(Tunings.loaded);
    }

    @Test
    public void unsupportedAcknowledgementStillEndsPaidPurchase() throws Exception {
        StoreBinder store = AppHost.installStore();
        // Even with acknowledgement unsupported, the paid purchase must still hide ads and close
        // the dialog.
        store.acknowledgeSupported = false;
        start();
        store.markNextPurchasePaid();
        assertEquals(ProxyBillingActivity.class.getName(), AppHost.buy(main).getComponent().getClassName());
        AppHost.waitFor(() -> Tunings.loaded);
        assertEquals(View.GONE, main.adContainer.getVisibility());
        assertFalse(main.premiumDialog.isShowing());
    }
}
