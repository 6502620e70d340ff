// Stand-in for the player's event interface.
package d.d.b.b;

import d.d.b.b.d1.d0;
import d.d.b.b.f1.j_2;

public interface n0 {
    interface a {
        void e(boolean playWhenReady, int playbackState);
        void c();
        void w(boolean flag);
        void g(int value);
        void y(k0 parameters);
        void k(u0 timeline, Object manifest, int reason);
        void t(d0 trackGroups, j_2 trackSelections);
        void m(w error);
        void l(int value);
        void f(boolean flag);
    }
}
