// Replacement for a remote config container cache, kept in memory and in a file.
package d.d.d.x.q;

import android.util.Log;

import d.d.b.c.i.i_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class e {
    private final Executor executor;
    private final File file;
    private f_2 container;
    private boolean loaded;

    public e(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** The container now held, read from the file the first time; null if none. */
    public synchronized f_2 a() {
        if (!loaded) {
            loaded = true;
            if (file.exists()) {
                try {
                    container = f_2.g(new JSONObject(read(file)));
                } catch (IOException | JSONException ex) {
                    Log.w("FirebaseRemoteConfig", "Could not read " + file, ex);
                }
            }
        }
        return container;
    }

    public i_2<f_2> b() {
        return d.d.b.c.c.k.d(executor, this::a);
    }

    /** Holds value now and writes it to the file in the background. */
    public i_2<f_2> c(f_2 value) {
        synchronized (this) {
            container = value;
            loaded = true;
        }
        return d.d.b.c.c.k.d(executor, () -> {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(value.a.toString().getBytes(StandardCharsets.UTF_8));
            }
            return value;
        });
    }

    static String read(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int len; (len = in.read(buf)) > 0; ) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
