// Replacement for a composition marker: name and start frame.
package d.a.a.y;

public class h_2 {
    public final String a;
    public final float b;

    public h_2(String name, float startFrame) {
        a = name;
        b = startFrame;
    }
}
