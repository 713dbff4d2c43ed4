// Stands in for ExoPlayer's MediaMetadata (obfuscated b.e.b.c.s0): the title the activity gives.
package b.e.b.c;

public final class s0 {
    public final String a;

    public s0(String title, Object unused) {
        a = title;
    }
}
