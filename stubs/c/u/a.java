// Replacement for the database configuration: open-helper factory, context, name, migration choice.
package c.u;

import android.content.Context;

import c.w.a.c_2;

public final class a {
    public final c_2.Factory a;
    public final Context b;
    public final String c;
    public final boolean destructiveMigration;

    public a(c_2.Factory a, Context b, String c, boolean destructiveMigration) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.destructiveMigration = destructiveMigration;
    }
}
