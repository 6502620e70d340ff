// Stand-in for the player core: holds the playback info and the listeners, and tells them of changes.
package d.d.b.b;

import d.d.b.b.f1.j_2;

import java.util.ArrayList;
import java.util.List;

public final class z {
    final List<n0.a> listeners = new ArrayList<>();
    boolean playWhenReady;
    public final j_2 b = new j_2();
    public final a0 f = new a0(this);
    /** The app resets s u v w and reads n a_4 before each prepare; nothing plays, so none matters. */
    public Object s;
    public int u;
    public int v;
    public long w;
    public boolean n;
    public int a_4;
    /** True while a prepare is pending; o counts the prepares not yet acknowledged. */
    public boolean p;
    public int o;
    public j0 t = new j0(1);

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

    /** Called by the internal player for each prepare: ready once none is left. */
    void prepared() {
        if (--o == 0) {
            p = false;
            k(new j0(3), false, 0, 0, false);
        }
    }

    private void notifyState() {
        for (n0.a listener : listeners) {
            listener.e(playWhenReady, t.playbackState);
        }
    }
}
