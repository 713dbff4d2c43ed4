// Stand-in for Google Mobile Ads' internal client holder (obfuscated b.e.b.d.f.a.yi2).
package b.e.b.d.f.a;

public class yi2 {
    public static final yi2 j = new yi2();

    public final oi2 b = new oi2();
}
