// Stand-in for the animation library's render performance tracker; the composition only holds one.
package d.a.a;

public class r {
}
