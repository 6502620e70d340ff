// Stand-in for the player's timeline: no windows or periods are built here, so only the empty one.
package d.d.b.b;

public final class u0 {
    public static final u0 a_4 = new u0();
}
