// Stands in for ExoPlayerImplInternal (obfuscated b.e.b.c.n0): receives the activity's messages 17 (set the
// playlist), 0 (prepare) and 7 (release) and hands them to the real player on its own thread.
package b.e.b.c;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import b.e.b.c.z1.h0;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public final class n0 implements Handler.Callback {
    public final Wrapper i;
    public final Thread j;
    public volatile boolean y;
    private final SimpleExoPlayer player;

    public n0(SimpleExoPlayer player, Looper looper) {
        this.player = player;
        i = new Wrapper(new Handler(looper, this));
        j = looper.getThread();
    }

    /**
     * Codes other than 7, 17 and 0 are dropped, and a playlist update's shuffle order is not
     * passed on, unlike the library's internal player, which handles many more codes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 7) {
            player.release();
            synchronized (this) {
                y = true;
                notifyAll();
            }
        } else if (y) {
            // Released before this queued message ran.
        } else if (msg.what == 17) {
            a update = (a) msg.obj;
            List<MediaSource> sources = new ArrayList<>();
            for (x0.c holder : update.a) {
                sources.add(holder.a.source.exoSource());
            }
            player.setMediaSources(sources, update.c, C.usToMs(update.d));
        } else if (msg.what == 0) {
            player.prepare();
        }
        return true;
    }

    public static final class Wrapper {
        public final Handler a;

        Wrapper(Handler handler) {
            a = handler;
        }

        public Message b(int what, Object obj) {
            return a.obtainMessage(what, obj);
        }

        // The activity waits for the release on this same thread, so it runs here and now.
        public void c(int what) {
            a.dispatchMessage(a.obtainMessage(what));
        }
    }

    // The playlist update: holders, shuffle order, start window and start position (us).
    public static final class a {
        public final ArrayList<x0.c> a;
        public final h0 shuffleOrder;
        public final int c;
        public final long d;

        public a(ArrayList<x0.c> holders, h0 shuffleOrder, int windowIndex, long positionUs, Object unused) {
            a = holders;
            this.shuffleOrder = shuffleOrder;
            c = windowIndex;
            d = positionUs;
        }
    }
}
