// Replacement for the remote config fetch handler. Its "server" is a template file:
//   the system property remote_config.template holds the path of a JSON file like
//   {"entries": {"featured_musics": "[\"Title\"]", "featured_artists": "[\"Name\"]"}}
//   where each entry is a parameter key and its string value.
// No property or no readable file = the fetch fails and the defaults stay.
package d.d.d.x.q;

import d.d.b.c.i.f0;
import d.d.b.c.i.i_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class k {
    public static final String TEMPLATE_PROPERTY = "remote_config.template";
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;
    public final Executor c;
    /** Fetched containers. */
    public final e e;
    public final n g;

    public k(Executor executor, e fetched, n metadata) {
        c = executor;
        e = fetched;
        g = metadata;
    }

    /** Reads the template now (call off the main thread) and stores it as the fetched container. */
    public i_2<f_2> a() {
        try {
            String path = System.getProperty(TEMPLATE_PROPERTY);
            if (path == null) {
                throw new IOException("No remote config template: " + TEMPLATE_PROPERTY + " is not set");
            }
            JSONObject entries = new JSONObject(Files.readString(Path.of(path))).getJSONObject("entries");
            return e.c(new f_2(entries, new Date(), new JSONArray(), new JSONObject()));
        } catch (IOException | JSONException ex) {
            f0<f_2> failed = new f0<>();
            failed.setException(ex);
            return failed;
        }
    }
}
