// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated b.e.b.d.a.x.c).
package b.e.b.d.a.x;

public interface c {
    void a(b_2 status);
}
