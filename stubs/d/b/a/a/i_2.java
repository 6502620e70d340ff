// Stand-in for the billing client library: hears the answer to a SKU details query.
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<SkuDetails> details);
}
