// Stands in for SimpleExoPlayer (obfuscated b.e.b.c.m1): a real SimpleExoPlayer, with the members and the
// helper fields the activity's inlined player code uses.
package b.e.b.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.Collections;
import java.util.List;

public class m1 extends SimpleExoPlayer {
    public final l0 c_3;
    public final AnalyticsCollector l_3;
    public final Noisy m = new Noisy();
    public final Focus n = new Focus();
    public final Volume o;
    public final Lock p = new Lock(com.google.android.exoplayer2.C.WAKE_MODE_LOCAL);
    public final Lock q_2 = new Lock(com.google.android.exoplayer2.C.WAKE_MODE_NETWORK);
    public Surface r;
    public boolean s;
    public boolean G;
    public List C = Collections.emptyList();

    public m1(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
              MediaSourceFactory mediaSourceFactory, LoadControl loadControl, BandwidthMeter bandwidthMeter,
              AnalyticsCollector analyticsCollector, boolean useLazyPreparation, Clock clock, Looper looper) {
        super(context, renderersFactory, trackSelector, mediaSourceFactory, loadControl, bandwidthMeter,
                analyticsCollector, useLazyPreparation, clock, looper);
        l_3 = analyticsCollector;
        o = new Volume(context.getApplicationContext());
        c_3 = new l0(this, looper, useLazyPreparation, analyticsCollector, bandwidthMeter);
    }

    public static int n(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    public void x() {
        if (Looper.myLooper() != getApplicationLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public void V(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean a0() {
        return getPlayWhenReady();
    }

    public boolean c0() {
        return isPlaying();
    }

    public int T() {
        return getPlaybackState();
    }

    public void h0(Player.Listener listener) {
        addListener(listener);
    }

    /**
     * Ignores the reason and sets no playback suppression, both of which the library passes on.
     */
    public void w(boolean playWhenReady, int playerCommand, int reason) {
        setPlayWhenReady(playWhenReady && playerCommand != -1);
    }

    // The real player removes its own surface callbacks when it is released.
    public void p() {
    }

    public final class Noisy {
        public void a(boolean enabled) {
            setHandleAudioBecomingNoisy(enabled);
        }
    }

    // Audio focus is requested and abandoned by the real player; d gives the player command (1 play, -1 don't).
    public final class Focus {
        public Object c;

        public int d(boolean playWhenReady, int playbackState) {
            return playWhenReady ? 1 : -1;
        }

        public void a() {
        }
    }

    // The real player registers its own volume receiver; this one has none, so it starts released (i).
    public static final class Volume {
        public final Context a_4;
        public BroadcastReceiver e;
        public boolean i = true;

        Volume(Context context) {
            a_4 = context;
        }
    }

    public final class Lock {
        public boolean d;
        private final int mode;

        Lock(int mode) {
            this.mode = mode;
        }

        public void a() {
            setWakeMode(d ? mode : com.google.android.exoplayer2.C.WAKE_MODE_NONE);
        }
    }
}
