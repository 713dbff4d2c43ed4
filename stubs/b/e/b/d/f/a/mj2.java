// Stand-in for Google Mobile Ads' ad loader builder (obfuscated b.e.b.d.f.a.mj2) and the loader it builds.
// Loads never fill; a test drives one with mj2.Loader.last.deliverLoaded() / deliverFailure(int).
package b.e.b.d.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaeh;

public class mj2 {
    public final Context context;
    public final String adUnitId;
    public l5 nativeListener;
    public ai2 adListener;
    public zzaeh options;

    public mj2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forUnifiedNativeAd */
    public void S4(l5 listener) throws RemoteException {
        nativeListener = listener;
    }

    /** withAdListener */
    public void z0(ai2 listener) throws RemoteException {
        adListener = listener;
    }

    /** withNativeAdOptions */
    public void n3(zzaeh options) throws RemoteException {
        this.options = options;
    }

    /** build */
    public Loader V3() throws RemoteException {
        return new Loader(this);
    }

    public static class Loader {
        /** The loader most recently asked to load. */
        public static Loader last;

        public final mj2 builder;
        public Object request;

        public Loader(mj2 builder) {
            this.builder = builder;
        }

        /** loadAd: records the request only. */
        public void X0(Object request) throws RemoteException {
            this.request = request;
            last = this;
        }

        /** Test hook: posts a new native ad to the builder's native-ad listener; returns that ad. */
        public b.e.b.d.a.u.i deliverLoaded() {
            b.e.b.d.a.u.i ad = new b.e.b.d.a.u.i();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (builder.nativeListener != null) builder.nativeListener.listener.e(ad);
            });
            return ad;
        }

        /** Test hook: posts onAdFailedToLoad to the builder's ad listener. */
        public void deliverFailure(int code) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (builder.adListener != null) builder.adListener.listener.r(new b.e.b.d.a.m_2(code, "No fill."));
            });
        }
    }
}
