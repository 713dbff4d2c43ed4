/*
 * On E(), calls f() on the adapter's interstitialAd only when that field is non-null and its a()
 * returns true; otherwise the callback does nothing.
 */
package app.download.adapter;

public class InterstitialAdListener extends b.e.b.d.a.c {

    public final DownloadListAdapter adapter;

    public InterstitialAdListener(DownloadListAdapter adapter){

        this.adapter = adapter;
    }

    // Shows the interstitial ad once it has loaded
    @Override
    public void E() {

        b.e.b.d.a.l_2 interstitialAd = adapter.interstitialAd;

        if (interstitialAd != null){

            if (interstitialAd.a()){

                adapter.interstitialAd.f();
            }
        }
    }
}
