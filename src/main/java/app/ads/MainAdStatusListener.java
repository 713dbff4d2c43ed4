/*
 * Toggles the main screen's ad container: E makes it VISIBLE, and r makes it GONE whatever error
 * it gets. The test checks that failure followed by load gives GONE, then VISIBLE again.
 */
package app.ads;

import android.view.View;

import com.tallatia.fbvideodownloader.activity.MainActivity;

/**
 * Banner listener of the main screen: the ad container is shown when a banner loads and hidden
 * when it fails, so no empty slot stays on screen.
 */
public class MainAdStatusListener extends b.e.b.d.a.c {
    public final MainActivity activity;

    public MainAdStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void E() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void r(b.e.b.d.a.m_2 error) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
