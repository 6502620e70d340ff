// Stand-in for the billing client library: billing flow parameters.
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    public boolean a;             // SKUs carry a package name
    public String b;              // obfuscated account id
    public String c;              // SKU to replace
    public String d;              // old SKU purchase token
    public String e;              // obfuscated profile id
    public int f;                 // proration mode
    public ArrayList<SkuDetails> g;
    public boolean h;             // vr
}
