/*
 * Receives a loaded native ad and inserts it into the RecordingsFragment adapter at the position
 * set at construction. If the current activity is destroyed, or checking that throws, it calls a()
 * on the ad and returns without inserting.
 */
package app.ui.files;

import com.tallatia.fbvideodownloader.app.MyApplication;

public class AdLoadCallback implements b.e.b.d.a.u.i.a {
    public final RecordingsFragment fragment;
    public final int position;

    public AdLoadCallback(RecordingsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void e(b.e.b.d.a.u.i paramNativeAppInstallAd)
    {
        try
        {
            if (MyApplication.currentActivity.isDestroyed())
            {
                paramNativeAppInstallAd.a();
                return;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            paramNativeAppInstallAd.a();
            return;
        }

        fragment.adapter.insertNativeAd(paramNativeAppInstallAd, position);
    }
}
