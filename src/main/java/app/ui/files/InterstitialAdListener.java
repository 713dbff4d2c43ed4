/*
 * When E is invoked, it checks a() on the HomeFragment's interstitialAd and calls f() on that ad
 * only when a() returns true.
 */
package app.ui.files;

import com.tallatia.fbvideodownloader.fragments.HomeFragment;

public class InterstitialAdListener extends b.e.b.d.a.c {
    public final HomeFragment fragment;

    public InterstitialAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void E()
    {
        if (fragment.interstitialAd.a()) {
            fragment.interstitialAd.f();
        }
    }
}
