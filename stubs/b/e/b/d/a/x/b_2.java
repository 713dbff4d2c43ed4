// Stand-in for Google Mobile Ads' InitializationStatus (obfuscated b.e.b.d.a.x.b_2).
package b.e.b.d.a.x;

public class b_2 {
}
