// Stand-in for Google Mobile Ads' AdListener (obfuscated b.e.b.d.a.c); callbacks reach it only when a test drives an ad.
package b.e.b.d.a;

public abstract class c {

    /** onAdLoaded */
    public void E() {
    }

    /** onAdFailedToLoad */
    public void r(m_2 error) {
    }

    /** onAdClosed */
    public void j() {
    }
}
