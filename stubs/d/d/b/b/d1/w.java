// Stand-in for a progressive (single file) media source: it keeps the URI; nothing is loaded or decoded.
package d.d.b.b.d1;

import android.net.Uri;

import d.d.b.b.h1.s;
import d.d.b.b.h1.v;
import d.d.b.b.z0.e_2;

public final class w extends l {
    public final Uri uri;

    public w(Uri uri, s dataSourceFactory, e_2 extractorsFactory, v loadErrorPolicy, String customCacheKey,
             int continueLoadingCheckInterval, Object tag) {
        this.uri = uri;
    }
}
