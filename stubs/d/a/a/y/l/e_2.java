// Replacement for a composition layer: name, id and parent id.
package d.a.a.y.l;

public class e_2 {
    public final d.a.a.d_2 b;
    public final String c;
    public final long e;
    public final long g;

    public e_2(d.a.a.d_2 composition, String name, long id, long parentId) {
        b = composition;
        c = name;
        e = id;
        g = parentId;
    }

    /** The layer's name and its chain of parents, each line starting with the prefix. */
    public String a(String prefix) {
        StringBuilder sb = new StringBuilder(prefix).append(c).append('\n');
        for (e_2 p = b.e(g); p != null; p = b.e(p.g)) {
            sb.append(prefix).append("\tParent: ").append(p.c).append('\n');
        }
        return sb.toString();
    }
}
