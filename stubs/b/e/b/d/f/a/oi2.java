// Stand-in for Google Mobile Ads' internal client factory (obfuscated b.e.b.d.f.a.oi2).
package b.e.b.d.f.a;

public class oi2 {
}
