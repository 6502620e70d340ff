// Stand-in for the player's handler wrapper.
package d.d.b.b.i1;

import android.os.Handler;

public final class y {
    public final Handler a;

    public y(Handler a) {
        this.a = a;
    }
}
