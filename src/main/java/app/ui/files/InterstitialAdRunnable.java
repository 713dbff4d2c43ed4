/*
 * Tracks calls with a stored counter and acts on the interstitial ad only when the counter runs
 * out. A counter above zero is decremented, and reaching zero calls fragment.loadInterstitialAd().
 * A counter at or below zero is reset to 2. The code then either calls f() on the existing ad when
 * a() is true, or builds a new ad with the full-screen unit id, a request and an
 * InterstitialAdListener.
 */
package app.ui.files;

import app.download.AdCounterStore;

import com.VIP.fbvideodownloader.R;
import com.tallatia.fbvideodownloader.app.MyApplication;
import com.tallatia.fbvideodownloader.fragments.HomeFragment;

public class InterstitialAdRunnable implements Runnable{
    public final HomeFragment fragment;

    public InterstitialAdRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        int counter = AdCounterStore.getCounter(MyApplication.currentActivity);
        if (counter <=0)
        {
            AdCounterStore.setCounter(MyApplication.currentActivity, 2);
            if (fragment.interstitialAd != null && fragment.interstitialAd.a())
            {
                    fragment.interstitialAd.f();
            }
            else {
                HomeFragment homeFragment = fragment;
                b.e.b.d.a.e.a requestBuilder = new b.e.b.d.a.e.a();
                b.e.b.d.a.e adRequest = new b.e.b.d.a.e(requestBuilder);
                (homeFragment.interstitialAd = new b.e.b.d.a.l_2(MyApplication.currentActivity))
                        .d(homeFragment.getResources().getString(R.string.interstitial_full_screen));
                homeFragment.interstitialAd.b(adRequest);
                homeFragment.interstitialAd.c(new InterstitialAdListener(homeFragment));
            }
        }
        else
        {
            counter -= 1;
            AdCounterStore.setCounter(MyApplication.currentActivity, counter);

            // A stored 1 becomes 0 here, so loadInterstitialAd runs. A stored 2 becomes 1 and
            // nothing else happens.
            counter = AdCounterStore.getCounter(MyApplication.currentActivity);
            if (counter <=0)
            {
                fragment.loadInterstitialAd();
            }
        }
    }
}
