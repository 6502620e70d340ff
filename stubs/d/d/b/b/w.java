// Stand-in for the player's playback error (the stand-in player does not fail).
package d.d.b.b;

public final class w extends Exception {
}
