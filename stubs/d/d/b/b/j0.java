// Stand-in for the player's playback info (immutable): of what the app passes, only the playback state
// is kept, as nothing else is read.
package d.d.b.b;

import d.d.b.b.d1.d0;
import d.d.b.b.d1.t;
import d.d.b.b.f1.j_2;

public final class j0 {
    public final int playbackState;

    public j0(u0 timeline, Object manifest, t.a periodId, long startPositionUs, long contentPositionUs,
              int playbackState, boolean isLoading, d0 trackGroups, j_2 trackSelections,
              t.a loadingPeriodId, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs) {
        this(playbackState);
    }

    j0(int playbackState) {
        this.playbackState = playbackState;
    }

    /** Id of the first period of the window: the timeline holds no periods here, so a placeholder. */
    public t.a d(boolean shuffleModeEnabled, int windowIndex) {
        return new t.a();
    }
}
