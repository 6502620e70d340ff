// Replacement for the app-rate helper: its settings; counters and dates live in the shared
// preferences file android_rate_pref_file.
package e.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a {
    public static volatile a g;
    public final Context a;
    public final e_2 b = new e_2();
    /** Days since install, launches, and days since "later" before the dialog shows; f shows it always. */
    public int c;
    public int d;
    public int e;
    public boolean f;

    public a(Context context) {
        a = context.getApplicationContext();
    }

    /** True when at least the given number of days passed since date (millis). */
    public static boolean a(long date, int days) {
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }

    static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).edit();
    }
}
