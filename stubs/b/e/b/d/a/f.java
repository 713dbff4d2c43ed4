// Stand-in for Google Mobile Ads' AdSize (obfuscated b.e.b.d.a.f).
package b.e.b.d.a;

import android.content.Context;

public class f {
    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner size for a width in dp; the stand-in keeps the standard 50 dp height. */
    public static f a(Context context, int widthDp) {
        return new f(widthDp, 50);
    }
}
