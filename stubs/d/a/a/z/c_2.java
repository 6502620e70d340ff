// Replacement for the composition network fetcher: downloads into the cache, then parses the file.
package d.a.a.z;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * Always downloads, unlike Lottie's fetcher, which first returns a composition parsed from the
 * cached file when one exists.
 */
public class c_2 {
    public final String b;
    public final b_2 c;

    public c_2(Context context, String url) {
        b = url;
        c = new b_2(context, url);
    }

    /** Downloads the composition; the file is kept in the cache only if it parses. */
    public d.a.a.o<d.a.a.d_2> a() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(b).openConnection();
        try {
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new d.a.a.o<>(new IOException("HTTP " + conn.getResponseCode() + " for " + b));
            }
            String type = conn.getContentType();
            a kind = type != null && type.contains("zip") || b.split("\\?")[0].endsWith(".zip") ? a.ZIP : a.JSON;
            File file = c.c(conn.getInputStream(), kind);
            d.a.a.o<d.a.a.d_2> result = kind == a.ZIP
                    ? d.a.a.e_2.d(new ZipInputStream(new FileInputStream(file)), b)
                    : d.a.a.e_2.b(new FileInputStream(file), b);
            if (result.a != null) {
                c.d(kind);
            } else {
                file.delete();
            }
            return result;
        } finally {
            conn.disconnect();
        }
    }
}
