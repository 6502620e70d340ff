// Stand-in for the billing client library: hears purchase updates.
package d.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    void v(g_2 result, List<Purchase> purchases);
}
