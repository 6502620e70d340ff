// Stand-in for the internal (playback-side) player: runs on the main looper, as nothing is decoded.
// Its one message (0) prepares the source in obj: the source's period is created and the player is ready.
package d.d.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import d.d.b.b.d1.t;
import d.d.b.b.i1.y;

public final class a0 implements Handler.Callback {
    public final y h = new y(new Handler(Looper.getMainLooper(), this));
    private final z player;

    a0(z player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ((t) msg.obj).periodCreated(new t.a());
        player.prepared();
        return true;
    }
}
