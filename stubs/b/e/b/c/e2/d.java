// Stands in for ExoPlayer's Clock holder (obfuscated b.e.b.c.e2.d): the real Clock.DEFAULT.
package b.e.b.c.e2;

import com.google.android.exoplayer2.util.Clock;

public final class d {
    public static final Clock a = Clock.DEFAULT;
}
