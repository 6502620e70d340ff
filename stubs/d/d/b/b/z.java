// Stand-in for the player core: holds the playback info and the listeners, and tells them of changes.
package d.d.b.b;

import d.d.b.b.d1.d0;
import d.d.b.b.d1.t;
import d.d.b.b.f1.j_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class z {
    final CopyOnWriteArrayList<n0.a> listeners = new CopyOnWriteArrayList<>();
    boolean playWhenReady;
    public final j_2 b = new j_2();
    public final a0 f = new a0(this);
    /** Pending seek position (none here), masked window and period index, masked position (ms). */
    public Object s;
    public int u;
    public int v;
    public long w;
    public boolean n;
    public int a_4;
    /** True while a prepare is pending; o counts the prepares not yet acknowledged. */
    public boolean p;
    public int o;
    public j0 t = new j0(u0.a_4, null, new t.a(null), 0L, -9223372036854775807L, 1, false, d0.e, b,
            new t.a(null), 0L, 0L, 0L);

    /** Takes new playback info; listeners hear the state if it changed. */
    public void k(j0 info, boolean discontinuity, int discontinuityReason, int timelineChangeReason,
                  boolean seekProcessed) {
        int old = t.playbackState;
        t = info;
        if (old != info.playbackState) {
            notifyState();
        }
    }

    void setPlayWhenReady(boolean value) {
        if (playWhenReady != value) {
            playWhenReady = value;
            notifyState();
        }
    }

    /** Posted by the internal player once a prepared source is ready. */
    void prepared(t.a periodId) {
        if (o > 0) o--;
        if (o == 0) {
            p = false;
            k(t.copy(periodId, 3), false, 0, 0, false);
        }
    }

    private void notifyState() {
        for (n0.a listener : listeners) {
            listener.e(playWhenReady, t.playbackState);
        }
    }
}
