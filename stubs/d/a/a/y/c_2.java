// Replacement for a composition font: family, name, style and ascent.
package d.a.a.y;

public class c_2 {
    public final String a;
    public final String b;
    public final String c;
    public final float d;

    public c_2(String family, String name, String style, float ascent) {
        a = family;
        b = name;
        c = style;
        d = ascent;
    }
}
