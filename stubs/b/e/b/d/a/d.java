// Stand-in for Google Mobile Ads' AdLoader (obfuscated b.e.b.d.a.d): holds the context and the built loader.
package b.e.b.d.a;

import android.content.Context;

import b.e.b.d.f.a.mj2;

public class d {
    public final Context a;
    public final mj2.Loader b_4;

    public d(Context context, mj2.Loader loader) {
        this.a = context;
        this.b_4 = loader;
    }
}
