// Replacement for a remote config container: parameter values with their fetch time.
package d.d.d.x.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public static final Date f = new Date(0L);
    /** Parameter key -> string value. */
    public final JSONObject b;
    public final Date c;

    // Experiments and personalization are not kept: nothing reads them. The caller catches JSONException.
    public f_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        b = configs;
        c = fetchTime;
    }
}
