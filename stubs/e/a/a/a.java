// Replacement for the app-rate helper: its settings; counters and dates live in the shared
// preferences file android_rate_pref_file.
package e.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a {
    public static volatile a singleton;
    public final Context context;
    public final e_2 options = new e_2();
    /** Days since install, launches, and days since "later" before the dialog shows; isDebug shows it always. */
    public int installDate;
    public int launchTimes;
    public int remindInterval;
    public boolean isDebug;

    public a(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when at least the given number of days passed since date (millis). */
    public static boolean isOverDate(long date, int days) {
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }

    static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).edit();
    }
}
