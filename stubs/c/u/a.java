// Replacement for the database configuration: open-helper factory, context and name.
package c.u;

import android.content.Context;

import c.w.a.c_2;

public final class a {
    public final c_2.Factory a;
    public final Context b;
    public final String c;

    public a(c_2.Factory a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
