// Stand-in for the player's track selections (none: nothing is decoded).
package d.d.b.b.f1;

public final class j_2 {
}
