// Stands in for ExoPlayer's C constants (obfuscated b.e.b.c.e0): hands on to the real C.
package b.e.b.c;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class e0 {
    public static final UUID d = C.WIDEVINE_UUID;

    public static long a(long timeMs) {
        return C.msToUs(timeMs);
    }
}
