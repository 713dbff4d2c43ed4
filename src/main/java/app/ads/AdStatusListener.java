/*
 * Toggles the full-screen viewer's ad container from the two callbacks it overrides: E makes it
 * VISIBLE, and r makes it GONE whatever error it receives.
 */
package app.ads;

import android.view.View;

import com.tallatia.fbvideodownloader.activity.FullScreenShow;

/**
 * Banner listener of the full-screen viewer: the ad container is shown when a banner loads and
 * hidden when it fails.
 */
public class AdStatusListener extends b.e.b.d.a.c {
    public final FullScreenShow activity;

    public AdStatusListener(FullScreenShow activity) {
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
