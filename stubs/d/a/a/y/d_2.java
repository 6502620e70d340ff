// Replacement for a composition font character: the character, style and font family.
package d.a.a.y;

public class d_2 {
    public final char a;
    public final String d;
    public final String e;

    public d_2(char ch, String style, String family) {
        a = ch;
        d = style;
        e = family;
    }

    /** The key a character is stored under in the composition. */
    public static int a(char ch, String family, String style) {
        return (ch * 31 + family.hashCode()) * 31 + style.hashCode();
    }
}
