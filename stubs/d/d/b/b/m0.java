// Stand-in for the player listener's default bodies (each does nothing).
package d.d.b.b;

import d.d.b.b.d1.d0;
import d.d.b.b.f1.j_2;

public final class m0 {
    public static void a(n0.a listener, boolean flag) {}
    public static void b(n0.a listener, k0 parameters) {}
    public static void c(n0.a listener, w error) {}
    public static void e(n0.a listener, int value) {}
    public static void f(n0.a listener, int value) {}
    public static void g(n0.a listener) {}
    public static void h(n0.a listener, boolean flag) {}
    public static void i(n0.a listener, u0 timeline, Object manifest, int reason) {}
    public static void j(n0.a listener, d0 trackGroups, j_2 trackSelections) {}
}
