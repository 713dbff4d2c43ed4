// Stands in for ExoPlayer's Util (obfuscated b.e.b.c.e2.a0): hands on to the real Util.
package b.e.b.c.e2;

import android.os.Looper;

import com.google.android.exoplayer2.util.Util;

public final class a0 {
    public static final int a_4 = Util.SDK_INT;
    public static final String e = Util.DEVICE_DEBUG_INFO;

    public static Looper n() {
        return Util.getCurrentOrMainLooper();
    }
}
