// Stand-in for Google Mobile Ads' internal log helper (obfuscated b.e.b.d.c.i).
package b.e.b.d.c;

import android.util.Log;

public class i {
    private static final String TAG = "Ads";

    /** warn */
    public static void o2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    /** error */
    public static void i2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
