// Stands in for ExoPlayerImpl's "release timed out" listener call (obfuscated b.e.b.c.c); l0.n reports it.
package b.e.b.c;

public final class c {
    public static final c a = new c();
}
