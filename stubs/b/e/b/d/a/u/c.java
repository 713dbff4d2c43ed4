// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (obfuscated b.e.b.d.a.u.c, u.c.a).
package b.e.b.d.a.u;

public class c {
    /** adChoicesPlacement */
    public final int f;

    public c(a builder) {
        this.f = builder.f;
    }

    public static class a {
        /** adChoicesPlacement: 0 top left, 1 top right (the default) */
        public int f = 1;

        /** build */
        public c a() {
            return new c(this);
        }
    }
}
