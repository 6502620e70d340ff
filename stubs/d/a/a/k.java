// Replacement for a composition's image asset: id, size, file and folder, and the bitmap once loaded.
package d.a.a;

import android.graphics.Bitmap;

public class k {
    public final String a;
    public final int b;
    public final int c;
    public final String d;
    public final String e;
    public Bitmap f;

    public k(String id, int width, int height, String fileName, String dirName) {
        a = id;
        b = width;
        c = height;
        d = fileName;
        e = dirName;
    }
}
