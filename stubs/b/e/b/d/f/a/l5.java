// Stand-in for Google Mobile Ads' wrapper of the native-ad loaded listener (obfuscated b.e.b.d.f.a.l5).
package b.e.b.d.f.a;

public class l5 {
    public final b.e.b.d.a.u.i.a listener;

    public l5(b.e.b.d.a.u.i.a listener) {
        this.listener = listener;
    }
}
