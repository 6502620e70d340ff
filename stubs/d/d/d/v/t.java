// Stand-in for a received push message, built from the delivering intent's extras: "from" is the
// sender, "gcm.notification.body" the notification's body, every other extra the data payload.
package d.d.d.v;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class t {
    public static final String NOTIFICATION_BODY = "gcm.notification.body";
    public final Bundle b;

    public t(Bundle extras) {
        b = extras;
    }

    /** The data payload. */
    public Map<String, String> t() {
        Map<String, String> data = new HashMap<>();
        for (String key : b.keySet()) {
            if (!key.equals("from") && !key.equals(NOTIFICATION_BODY)) {
                data.put(key, String.valueOf(b.get(key)));
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public a u() {
        String body = b.getString(NOTIFICATION_BODY);
        return body == null ? null : new a(body);
    }

    public static class a {
        public final String a;

        public a(String body) {
            a = body;
        }
    }
}
