// Replacement for the composition network cache: files in the app's cache folder, named from the key.
package d.a.a.z;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 {
    public final Context context;
    public final String b;

    public b_2(Context context, String key) {
        this.context = context;
        b = key;
    }

    /** The cache file name for the key and kind; a temp file has ".temp" before the extension. */
    public static String a(String key, a kind, boolean temp) {
        return "anim_cache_" + key.replaceAll("\\W+", "") + (temp ? ".temp" + kind.b : kind.b);
    }

    /** Writes the stream into the temp file for the kind and closes it. */
    public File c(InputStream in, a kind) throws IOException {
        File file = new File(context.getCacheDir(), a(b, kind, true));
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }

    /** Renames the temp file for the kind to the cache file the loader looks for. */
    public void d(a kind) {
        File dir = context.getCacheDir();
        new File(dir, a(b, kind, true)).renameTo(new File(dir, a(b, kind, false)));
    }
}
