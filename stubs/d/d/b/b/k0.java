// Stand-in for the player's playback parameters (the stand-in plays at one speed and never reports them).
package d.d.b.b;

public final class k0 {
}
