// Stand-in for Google Mobile Ads' AdRequest and its Builder (obfuscated b.e.b.d.a.e, e.a).
package b.e.b.d.a;

public class e {

    public e(a builder) {
    }

    public static class a {
    }
}
