// Stand-in for Google Mobile Ads' UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener (obfuscated b.e.b.d.a.u.i, u.i.a).
// Only a test makes one (through mj2.Loader.deliverLoaded); it carries no content.
package b.e.b.d.a.u;

public class i {
    public boolean destroyed;

    /** destroy */
    public void a() {
        destroyed = true;
    }

    public interface a {
        /** onUnifiedNativeAdLoaded */
        void e(i ad);
    }
}
