// Stand-in for the load error policy (nothing is loaded by the stand-in player).
package d.d.b.b.h1;

public final class v {
}
