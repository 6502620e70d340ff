// Replacement for a remote config container: parameter values with their fetch time.
package d.d.d.x.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public static final Date f = new Date(0L);
    /** The whole container as JSON (what the cache stores). */
    public final JSONObject a;
    /** Parameter key -> string value. */
    public final JSONObject b;
    public final Date c;

    public f_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        b = configs;
        c = fetchTime;
        a = new JSONObject();
        a.put("configs", configs);
        a.put("fetch_time", fetchTime.getTime());
        a.put("experiments", experiments);
        a.put("personalization", personalization);
    }

    static f_2 g(JSONObject json) throws JSONException {
        return new f_2(json.getJSONObject("configs"), new Date(json.getLong("fetch_time")),
                json.getJSONArray("experiments"), json.getJSONObject("personalization"));
    }
}
