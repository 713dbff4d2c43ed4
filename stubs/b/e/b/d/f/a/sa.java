// Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated b.e.b.d.f.a.sa).
package b.e.b.d.f.a;

public class sa {
}
