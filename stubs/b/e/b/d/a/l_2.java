// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated b.e.b.d.a.l_2). It never fills and shows nothing;
// a test drives a load, failure or close with deliverLoaded() / deliverFailure(int) / deliverClosed().
package b.e.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l_2 {
    public final Context context;
    public String adUnitId;
    public e request;
    public c listener;
    public boolean loaded;
    public int shows;

    public l_2(Context context) {
        this.context = context;
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: records the request only. */
    public void b(e request) {
        this.request = request;
    }

    /** setAdListener */
    public void c(c listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show: counts the show of a loaded ad (nothing appears); the ad is then used up. */
    public void f() {
        if (loaded) {
            loaded = false;
            shows++;
        }
    }

    /** Test hook: the ad becomes loaded and onAdLoaded reaches the listener set by the time the main looper runs it. */
    public void deliverLoaded() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.E();
        });
    }

    /** Test hook: posts onAdFailedToLoad with the given error code. */
    public void deliverFailure(int code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = false;
            if (listener != null) listener.r(new m_2(code, "No fill."));
        });
    }

    /** Test hook: posts onAdClosed, as after a shown ad is dismissed. */
    public void deliverClosed() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.j();
        });
    }
}
