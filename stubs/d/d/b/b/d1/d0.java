// Stand-in for the player's track groups (none: nothing is decoded).
package d.d.b.b.d1;

public final class d0 {
    public static final d0 e = new d0();
}
