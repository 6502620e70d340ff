// Stand-in for the media player (a renderer and device that are not rebuilt): it decodes and plays
// nothing; preparing a source takes the state through buffering to ready, and listeners hear each change.
package d.d.b.b;

import android.os.Handler;
import android.os.Looper;

import d.d.b.b.d1.t;
import d.d.b.b.w0.k;

public class t0 {
    public final z c = new z();
    public final Handler d_4 = new Handler(Looper.getMainLooper());
    public final d.d.b.b.v0.a m = new d.d.b.b.v0.a();
    public final k n = new k();
    /** The source last handed to the player. */
    public t w;

    public void addListener(n0.a listener) {
        c.listeners.add(listener);
    }

    public void removeListener(n0.a listener) {
        c.listeners.remove(listener);
    }

    /** The player lives on the main thread. */
    public void k() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The app passes the focus command -1 only when not playing, so playWhenReady alone decides. */
    public void j(boolean playWhenReady, int playerCommand) {
        c.setPlayWhenReady(playWhenReady);
    }

    public void t0(boolean playWhenReady) {
        c.setPlayWhenReady(playWhenReady);
    }

    /** Playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int Z() {
        return c.t.playbackState;
    }

    public boolean z0() {
        return c.playWhenReady;
    }
}
