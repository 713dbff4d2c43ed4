// Stand-in for the R8-merged static holder l.u.b.a.w0.a: a null check (s) and the
// Google Mobile Ads initialisation calls (G = MobileAds.initialize, I = setRequestConfiguration).
package l.u.b.a.w0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.e.b.d.a.p;
import b.e.b.d.a.x.b_2;
import b.e.b.d.a.x.c;

/**
 * Static holder whose G only sets a flag and posts an empty status, unlike MobileAds.initialize,
 * which starts the SDK.
 */
public final class a {
    public static boolean initialized;
    public static p requestConfiguration;

    /** checkNotNull */
    public static <T> T s(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** MobileAds.initialize: nothing to start; the listener hears completion on the main looper. */
    public static void G(Context context, c listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
        }
    }

    /** MobileAds.setRequestConfiguration */
    public static void I(p configuration) {
        requestConfiguration = configuration;
    }
}
