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

    // response code of a store answer: 6 (error) when missing bundle or wrong type, 0 when absent
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            a(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer || code instanceof Long) {
            return ((Number) code).intValue();
        }
        b(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String e(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return "";
        }
        Object msg = bundle.get("DEBUG_MESSAGE");
        if (msg == null) {
            return "";
        }
        if (msg instanceof String) {
            return (String) msg;
        }
        b(tag, "Unexpected type for debug message: " + msg.getClass().getName());
        return "";
    }
}
