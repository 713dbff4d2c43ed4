// Stands in for ExoPlayer's PlaylistTimeline (obfuscated b.e.b.c.f1): one window per playlist entry, as the
// activity's own bookkeeping sees it.
package b.e.b.c;

import b.e.b.c.z1.h0;

import java.util.List;

public final class f1 {
    public final int e;

    /**
     * Ignores the shuffle order and counts one window per holder, where the library adds up the
     * windows of each holder's own timeline.
     */
    public f1(List<l0.a> holders, h0 shuffleOrder) {
        e = holders.size();
    }

    public boolean q() {
        return e == 0;
    }
}
