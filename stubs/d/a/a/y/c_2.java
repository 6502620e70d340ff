// Stand-in for a composition font; the composition keeps one under each font name.
package d.a.a.y;

public class c_2 {
}
