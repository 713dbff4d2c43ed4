/*
 * Receives the native ad through e and either keeps it on the activity or lets it go, depending on
 * whether the activity still exists.
 */
package app.ads;

import com.tallatia.fbvideodownloader.activity.MainActivity;

/**
 * Keeps the main screen's loaded native ad for the exit dialog. Once exitListener is set, back
 * shows ExitDialog with this ad. An ad arriving after the activity is destroyed is destroyed too.
 */
public class NativeAdLoadedListener implements b.e.b.d.a.u.i.a {
    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(b.e.b.d.a.u.i ad) {
        try {
            if (activity.isDestroyed()) {
                ad.a();
                return;
            }
        } catch (Exception e) {
            // If isDestroyed itself throws, the ad is handled as for a destroyed activity, and
            // exitListener keeps its old value.
            e.printStackTrace();
            ad.a();
            return;
        }
        activity.exitListener = ad;
    }
}
