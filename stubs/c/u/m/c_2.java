// Replacement for the SQL string helper: appends `count` comma-separated placeholders.
package c.u.m;

public final class c_2 {
    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
