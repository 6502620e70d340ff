// Replacement for the remote config metadata (settings) in shared preferences.
package d.d.d.x.q;

import android.content.SharedPreferences;

public class n {
    public static final String MIN_FETCH_INTERVAL = "minimum_fetch_interval_in_seconds";
    public final SharedPreferences a;

    public n(SharedPreferences prefs) {
        a = prefs;
    }
}
