// Stands in for ExoPlayer's MediaSourceList (obfuscated b.e.b.c.x0); only its holder class is used.
package b.e.b.c;

import b.e.b.c.z1.x;

import com.google.android.exoplayer2.Timeline;

public final class x0 {
    // A playlist entry: the source (a, with its timeline n, empty until the real player prepares) and a uid (b).
    public static final class c {
        public final Masking a;
        public final Object b = new Object();
        public final boolean useLazyPreparation;

        public c(x source, boolean useLazyPreparation) {
            a = new Masking(source);
            this.useLazyPreparation = useLazyPreparation;
        }
    }

    public static final class Masking {
        public final x source;
        public Timeline n = Timeline.EMPTY;

        Masking(x source) {
            this.source = source;
        }
    }
}
