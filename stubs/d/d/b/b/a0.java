// Stand-in for the internal (playback-side) player: runs on the main looper, as nothing is decoded.
// Message 0 prepares the source in obj: buffering now, ready posted on the main looper.
package d.d.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import d.d.b.b.d1.t;
import d.d.b.b.i1.y;

public final class a0 implements Handler.Callback {
    public final y h = new y(new Handler(Looper.getMainLooper(), this));
    /** The source last prepared. */
    public t source;
    private final z player;

    a0(z player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        source = (t) msg.obj;
        t.a periodId = new t.a(source);
        player.k(player.t.copy(player.t.periodId, 2), false, 0, 0, false);
        source.periodCreated(periodId);
        h.a.post(() -> player.prepared(periodId));
        return true;
    }
}
