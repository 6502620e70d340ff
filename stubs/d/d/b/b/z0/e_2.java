// Stand-in for the default extractors factory (nothing is extracted by the stand-in player).
package d.d.b.b.z0;

public final class e_2 {
}
