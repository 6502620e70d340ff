// Stand-in for the default data source factory (no data is read by the stand-in player).
package d.d.b.b.h1;

import android.content.Context;

public final class s {
    public s(Context context, Object transferListener, u baseFactory) {
    }
}
