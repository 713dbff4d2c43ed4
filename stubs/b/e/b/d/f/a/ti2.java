// Stand-in for Google Mobile Ads' internal task that makes an ad loader builder (obfuscated b.e.b.d.f.a.ti2).
package b.e.b.d.f.a;

import android.content.Context;

public class ti2 {
    public final String adUnitId;

    public ti2(oi2 factory, Context context, String adUnitId, sa adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Returns the loader builder (an mj2). */
    public Object b(Context context, boolean remote) {
        return new mj2(context, adUnitId);
    }
}
