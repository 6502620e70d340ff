// Replacement for a composition's image asset: its file name, and the bitmap once loaded from a zip.
package d.a.a;

import android.graphics.Bitmap;

public class k {
    public final String d;
    public Bitmap f;

    public k(String fileName) {
        d = fileName;
    }
}
