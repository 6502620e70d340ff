// Stand-in for the billing client's internal helper: logging and reading store answers.
package d.d.b.c.f.h;

import android.os.Bundle;
import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The answer's response code. */
    public static int d(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The answer's debug message, or "". */
    public static String e(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
