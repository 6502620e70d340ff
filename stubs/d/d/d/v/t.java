// Stand-in for a received push message, built from the delivering intent's extras.
package d.d.d.v;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class t {
    // Extras starting with this prefix form the notification part; "gcm.notification.body" is its body.
    public static final String NOTIFICATION_PREFIX = "gcm.notification.";
    public static final String NOTIFICATION_BODY = "gcm.notification.body";
    public final Bundle b;

    public t(Bundle extras) {
        b = extras;
    }

    /** The data payload: the extras that are not notification or delivery keys. */
    public Map<String, String> t() {
        Map<String, String> data = new HashMap<>();
        for (String key : b.keySet()) {
            if (key.startsWith("gcm.") || key.startsWith("google.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key")) {
                continue;
            }
            Object value = b.get(key);
            if (value != null) {
                data.put(key, value.toString());
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public a u() {
        for (String key : b.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new a(b.getString(NOTIFICATION_BODY));
            }
        }
        return null;
    }

    public static class a {
        public final String a;

        public a(String body) {
            a = body;
        }
    }
}
