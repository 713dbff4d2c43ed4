// Stand-in for Google Mobile Ads' AdView banner (obfuscated b.e.b.d.a.h): a real, empty FrameLayout.
// It never fills; a test drives a load or failure with deliverLoaded() / deliverFailure(int).
package b.e.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public String adUnitId;
    public f adSize;
    public c listener;
    public e request;
    public boolean paused;
    public boolean destroyed;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    /** loadAd: records the request only. */
    public void b(e request) {
        this.request = request;
    }

    /** destroy */
    public void a() {
        destroyed = true;
    }

    /** pause */
    public void c() {
        // Only sets the flag; the real AdView pauses its ad's processing here.
        paused = true;
    }

    /** resume */
    public void d() {
        paused = false;
    }

    /** Test hook: posts onAdLoaded to the listener set by the time the main looper runs it. */
    public void deliverLoaded() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.E();
        });
    }

    /** Test hook: posts onAdFailedToLoad with the given error code. */
    public void deliverFailure(int code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.r(new m_2(code, "No fill."));
        });
    }
}
