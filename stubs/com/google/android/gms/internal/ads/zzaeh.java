// Stand-in for Google Mobile Ads' NativeAdOptionsParcel (internal class zzaeh).
package com.google.android.gms.internal.ads;

public class zzaeh {
    public final b.e.b.d.a.u.c options;

    public zzaeh(b.e.b.d.a.u.c options) {
        this.options = options;
    }
}
