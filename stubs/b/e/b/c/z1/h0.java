// Stands in for ExoPlayer's ShuffleOrder (obfuscated b.e.b.c.z1.h0): keeps the playlist length the activity
// tracks; the real player keeps its own order.
package b.e.b.c.z1;

public final class h0 {
    public final int length;

    public h0(int length) {
        this.length = length;
    }

    public h0 b(int indexFrom, int indexToExclusive) {
        return new h0(length - (indexToExclusive - indexFrom));
    }

    /**
     * Unlike a real ShuffleOrder, no order is kept: the insertion index is ignored and only the
     * length changes, so length 3 with 2 inserted gives 5.
     */
    public h0 d(int insertionIndex, int insertionCount) {
        return new h0(length + insertionCount);
    }
}
