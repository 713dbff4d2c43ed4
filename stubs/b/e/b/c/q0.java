// Stands in for ExoPlayer's IllegalSeekPositionException (obfuscated b.e.b.c.q0).
package b.e.b.c;

public final class q0 extends IllegalStateException {
    /**
     * Keeps only a message; the library's exception also exposes the timeline, window index and
     * position as fields.
     */
    public q0(f1 timeline, int windowIndex, long positionMs) {
        super("Illegal seek: window " + windowIndex + " of " + timeline.e + ", position " + positionMs);
    }
}
