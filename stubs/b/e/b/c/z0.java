// Stands in for ExoPlayer's PlaybackInfo (obfuscated b.e.b.c.z0): the activity's copy of the playlist
// state; the real player keeps its own.
package b.e.b.c;

public final class z0 {
    public final f1 a;
    public final Object b_4;
    public final int d;
    public long n;
    public long o;
    public long p;

    public z0(f1 timeline, Object periodId, int playbackState) {
        a = timeline;
        b_4 = periodId;
        d = playbackState;
    }

    public z0 g(int playbackState) {
        return copy(a, b_4, playbackState);
    }

    /**
     * The error is dropped here: the copy keeps only the timeline, period id and state, while the
     * real PlaybackInfo stores the error in its copy.
     */
    public z0 e(Exception playbackError) {
        return copy(a, b_4, d);
    }

    public z0 a(Object loadingPeriodId) {
        return copy(a, loadingPeriodId, d);
    }

    z0 copy(f1 timeline, Object periodId, int playbackState) {
        z0 info = new z0(timeline, periodId, playbackState);
        info.n = n;
        info.o = o;
        info.p = p;
        return info;
    }
}
