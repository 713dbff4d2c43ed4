// Stand-in for Google Mobile Ads' wrapper of an AdListener (obfuscated b.e.b.d.f.a.ai2).
package b.e.b.d.f.a;

public class ai2 {
    public final b.e.b.d.a.c listener;

    public ai2(b.e.b.d.a.c listener) {
        this.listener = listener;
    }
}
