// Replacement for a composition marker: name, start frame and duration in frames.
package d.a.a.y;

public class h_2 {
    public final String a;
    public final float b;
    public final float c;

    public h_2(String name, float startFrame, float durationFrames) {
        a = name;
        b = startFrame;
        c = durationFrames;
    }
}
