// Stands in for ExoPlayerImpl (obfuscated b.e.b.c.l0): the bookkeeping the activity's inlined playlist code
// reads and writes; n0 hands the playlist and the prepare and release calls to the real player.
package b.e.b.c;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import b.e.b.c.z1.h0;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.ArrayList;
import java.util.List;

public final class l0 {
    public int t;
    public final List<a> l_3 = new ArrayList<>();
    public h0 x = new h0(0);
    public final boolean m;
    public z0 y;
    public final n0 g;
    public final Handler e;
    public final AnalyticsCollector o;
    public final BandwidthMeter q;
    private final SimpleExoPlayer player;

    public l0(SimpleExoPlayer player, Looper looper, boolean useLazyPreparation, AnalyticsCollector analyticsCollector,
              BandwidthMeter bandwidthMeter) {
        this.player = player;
        m = useLazyPreparation;
        o = analyticsCollector;
        q = bandwidthMeter;
        e = new Handler(looper);
        g = new n0(player, looper);
        y = new z0(new f1(l_3, x), new Object(), 1);
    }

    public int j() {
        return player.getCurrentWindowIndex();
    }

    public long h() {
        return player.getCurrentPosition();
    }

    /**
     * Returns the window index and millisecond position unchanged, where the library resolves them
     * to a period uid and a microsecond position.
     */
    public Pair<Object, Long> k(f1 timeline, int windowIndex, long windowPositionMs) {
        return Pair.create(windowIndex, windowPositionMs);
    }

    public z0 m(z0 playbackInfo, f1 timeline, Pair<Object, Long> periodPosition) {
        return playbackInfo.copy(timeline, playbackInfo.b_4, playbackInfo.d);
    }

    /**
     * Only stores the state, where the library also notifies its listeners of what changed.
     */
    public void r(z0 playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason,
                  int playWhenReadyChangeReason, boolean seekProcessed) {
        y = playbackInfo;
    }

    public void n(c listenerInvocation) {
        Log.e("ExoPlayerImpl", "Player release timed out.");
    }

    // A playlist entry as the activity sees it: uid and timeline.
    public static final class a {
        public final Object a;
        public final Object b_4;

        public a(Object uid, Object timeline) {
            a = uid;
            b_4 = timeline;
        }
    }
}
