// Stand-in for the player's playback info (immutable).
package d.d.b.b;

import d.d.b.b.d1.d0;
import d.d.b.b.d1.t;
import d.d.b.b.f1.j_2;

public final class j0 {
    public final u0 timeline;
    public final Object manifest;
    public final t.a periodId, loadingPeriodId;
    public final long startPositionUs, contentPositionUs, bufferedPositionUs, totalBufferedDurationUs, positionUs;
    public final int playbackState;
    public final boolean isLoading;
    public final d0 trackGroups;
    public final j_2 trackSelections;

    public j0(u0 timeline, Object manifest, t.a periodId, long startPositionUs, long contentPositionUs,
              int playbackState, boolean isLoading, d0 trackGroups, j_2 trackSelections,
              t.a loadingPeriodId, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs) {
        this.timeline = timeline;
        this.manifest = manifest;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelections = trackSelections;
        this.loadingPeriodId = loadingPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
    }

    /** Id of the first period of the window: the timeline holds no periods here, so a placeholder. */
    public t.a d(boolean shuffleModeEnabled, int windowIndex) {
        return new t.a(null);
    }

    j0 copy(t.a periodId, int playbackState) {
        return new j0(timeline, manifest, periodId, startPositionUs, contentPositionUs, playbackState, isLoading,
                trackGroups, trackSelections, periodId, bufferedPositionUs, totalBufferedDurationUs, positionUs);
    }
}
